/*
 * Runs a whole GameScene, with UI textures and the pay agent set up, and drives the avatar through
 * touches, ticks and direct body moves. setUp sets the scene on both App and the engine, calls
 * init, and takes the root's first three children as background, game layer and UI layer, an order
 * every test here depends on. Listeners record game over, background and score notifications into
 * sent. start() goes through the start window with the double offer off, after which tests compare
 * body positions, the game layer's x scroll and the box layer's children against model.distance.
 */
package cn.torlefen.c6.view.game;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import cn.torlefen.c6.OnPayListener;
import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.torlefen.c6.game.box.Box;
import cn.torlefen.c6.game.box.Edge;
import cn.torlefen.c6.scene.GameScene;
import cn.torlefen.c6.view.BgLayer;
import cn.bravelin.engine.App;
import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.storage.FileHelper;
import cn.bravelin.engine.ui.UIView;

import com.badlogic.gdx.math.Vector2;
import com.pelvenex.sdk.CeltAgent;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLayerTest {
	Model model;
	GameScene scene;
	GameLayer layer;
	UIView uiLayer;
	BgLayer bgLayer;
	ArrayList<Integer> sent = new ArrayList<Integer>();

	@Before
	public void setUp() {
		TestGame game = TestGame.start();
		App.FONT_DEFAULT = "FZPWJW--GB1-0";
		App.DEFAULT_SERVER = "http://127.0.0.1:1";
		AssetLoader.loadJson(Config.PATH);
		AssetLoader.loadJson("game123/ui.json");
		AssetLoader.loadTexture("game123/textures/ui0.xml");
		AssetLoader.loadTexture("game123/textures/ui1.xml");
		CeltAgent.getInstance().init(game, new OnPayListener());
		model = Model.instance = new Model();
		scene = new GameScene();
		App.getInstance().setScene(scene);
		game.getEngine().setScene(scene);
		scene.init();
		UIView root = (UIView) scene.getChildByIndex(0);
		bgLayer = (BgLayer) root.getChildByIndex(0);
		layer = (GameLayer) root.getChildByIndex(1);
		uiLayer = (UIView) root.getChildByIndex(2);
		for (int type : new int[] { Ntf.GAME_OVER, Ntf.BG_AUTO_MOVE, Ntf.UPDATE_BG_X, Ntf.UPDATE_SCORE_DISTANCE }) {
			Notification.addListener(type, (t, data) -> sent.add(t));
		}
		// One 0.1 s tick runs a frame of the new scene before any test begins.
		TestGame.tick(0.1f);
	}

	/** Presses WinStart's start button, with its double offer unchecked. */
	void start() {
		UIView win = uiLayer.getChildrenByNameIndexOf("Win").get(0);
		// Frame 1 is the checked double offer; unchecking it means btnStart starts a game instead
		// of offering the purchase.
		if (win.getChildByName("btnDouble").currentFrame == 1) {
			TestGame.click(win.getChildByName("btnDouble"));
		}
		TestGame.click(win.getChildByName("btnStart"));
	}

	/** Moves the avatar so that model.distance becomes about d, and runs a frame. */
	void moveTo(float d, float y) {
		// 32 pixels make one metre; for example d = 1000 puts x at 1340.8 / 32 + 0.5 = 42.4 m,
		// with y at 240 / 32 = 7.5 m.
		model.avatar.body.setTransform(new Vector2((340.8f + d) / 32f + 0.5f, y / 32f), 0);
		TestGame.tick(0.02f);
	}

	ArrayList<CpBox> boxes() {
		ArrayList<CpBox> list = new ArrayList<CpBox>();
		// Child 1 of the game layer holds only CpBoxes, so the cast holds for each of its
		// children.
		Entity boxLayer = (Entity) layer.getChildByIndex(1);
		for (int i = 0; i < boxLayer.getChildCount(); i++) {
			list.add((CpBox) boxLayer.getChildByIndex(i));
		}
		return list;
	}

	@Test
	public void aStartedAvatarFallsAndSwingsOnTheHeldRope() {
		Body body = model.avatar.body;
		TestGame.tick(0.5f);
		// Before start the avatar rests at 240 / 32 + 0.5 = 8.0 m.
		assertEquals(240f / 32f + 0.5f, body.getPosition().y, 0.05f);

		start();
		assertTrue(body.isActive());
		TestGame.tick(0.3f);
		float y = body.getPosition().y;
		assertTrue(y > 240f / 32f + 0.6f);

		TestGame.touch(MotionEvent.ACTION_DOWN, 600, 300);
		TestGame.tick(0.02f);
		// Child 2 of the game layer is shown only while a touch is held.
		assertTrue(layer.getChildByIndex(2).isVisible());
		TestGame.tick(3f);
		assertFalse(sent.contains(Ntf.GAME_OVER));
		// Held for 3 s, the avatar stays above pixel 461 and the game does not end.
		assertTrue(body.getPosition().y * 32f < 461f);
		assertTrue(model.distance > 0);

		TestGame.touch(MotionEvent.ACTION_UP, 600, 300);
		TestGame.tick(0.02f);
		assertFalse(layer.getChildByIndex(2).isVisible());
	}

	@Test
	public void movingRightScrollsAndScoresEach550() {
		start();
		float bgX = bgLayer.getChildByIndex(0).getX();
		moveTo(1000, 240);
		// The layer scrolls left by exactly the distance, keeping the avatar on screen.
		assertEquals(-model.distance, layer.getX(), 0.01f);
		assertTrue(sent.contains(Ntf.UPDATE_BG_X));
		assertTrue(bgLayer.getChildByIndex(0).getX() < bgX - 150);
		// One point per 550: distance about 1000 gives 1000 / 550, rounded down to 1, and about
		// 1600 gives 2.
		assertEquals(1, model.result.getScore());
		moveTo(1600, 240);
		assertEquals(2, model.result.getScore());
		assertEquals(2, sent.stream().filter(t -> t == Ntf.UPDATE_SCORE_DISTANCE).count());
	}

	@Test
	public void terrainAndGroupsAppearAheadAndGoBehind() {
		start();
		float groupX = 0;
		for (float d = 500; d <= 5000; d += 500) {
			moveTo(d, 240);
			boolean top = false, bottom = false;
			for (CpBox cp : boxes()) {
				// No box lies wholly behind the current distance; those have been removed.
				assertTrue(cp.getX() + cp.getWidth() >= model.distance);
				float ahead = model.distance + 1136;
				// At the screen's right edge, distance + 1136, there must be a top edge at y 0 and
				// a bottom edge at y 501.
				if (cp.getX() <= ahead && ahead < cp.getX() + cp.getWidth()) {
					top |= cp.getY() == 0;
					bottom |= cp.getY() == 501;
				}
				if (!(cp.box instanceof Edge)) {
					groupX = Math.max(groupX, cp.getX());
				}
			}
			assertTrue(top && bottom);
		}
		assertTrue(groupX > 5000);
	}

	@Test
	public void aTouchedCoinIsTakenOnceAndCounted() {
		start();
		CpBox coin = null;
		for (CpBox cp : boxes()) {
			if (cp instanceof CpCoin) {
				coin = cp;
			}
		}
		int coins = model.user.getCoin();
		Box taken = coin.box;
		// Moving the avatar onto the coin's centre makes them touch on the next step.
		model.avatar.body.setTransform(taken.body.getWorldCenter(), 0);
		TestGame.tick(0.1f);
		assertNull(coin.getParent());
		assertNull(taken.body);
		// The coin leaves at once, but the count rises only after a further 0.5 s.
		TestGame.tick(0.5f);
		assertEquals(coins + 1, model.user.getCoin());
		assertEquals(1, model.user.stat.fire.total);
	}

	@Test
	public void leavingTheScreenEndsTheGame() {
		start();
		// A distance of -400 puts the avatar to the left of the visible screen.
		moveTo(-400, 240);
		assertTrue(sent.contains(Ntf.GAME_OVER));
	}

	@Test
	public void fallingToTheBottomEndsTheGameAndANewOneCanStart() throws Exception {
		start();
		moveTo(1000, 240);
		// back over the start, where nothing stands between the avatar and the bottom
		moveTo(0, 240);
		// Up to 50 ticks of 0.1 s, 5 s of game time, are allowed for the fall.
		for (int i = 0; i < 50 && !sent.contains(Ntf.GAME_OVER); i++) {
			TestGame.tick(0.1f);
		}
		// BG_AUTO_MOVE must come right after GAME_OVER.
		assertEquals(Ntf.BG_AUTO_MOVE, (int) sent.get(sent.indexOf(Ntf.GAME_OVER) + 1));
		assertTrue(model.result.endTime > 0);
		// The score of 1 from distance 1000 is saved as the best score.
		assertEquals(1, FileHelper.readFile(Model.USER_FILE).getInt("bestScore"));
		assertEquals(1, model.user.stat.played.total);
		assertFalse(model.avatar.body.isActive());
		assertEquals(0, layer.getX(), 0);

		sent.clear();
		start();
		TestGame.tick(1f);
		assertTrue(model.avatar.body.isActive());
		assertEquals(2, model.user.stat.played.total);
		assertFalse(sent.contains(Ntf.GAME_OVER));
	}
}

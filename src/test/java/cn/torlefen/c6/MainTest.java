/*
 * Launches the real Main activity under Robolectric against a local GameServer, whose URL is
 * passed through the game.server system property. A saved user file is written first, so the start
 * window has known values to show. setUp checks that create shows the loading scene, points
 * TestGame.current at main so Play's touches reach it, resumes, and then waits for the WinStart
 * view. tearDown clears the property, sets App.isANDExit back to true because one test turns it
 * off, and stops the server.
 */
package cn.torlefen.c6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import cn.bravelin.engine.App;
import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.ui.UILabel;
import cn.bravelin.engine.ui.UIView;
import cn.torlefen.c6.game.Model;
import cn.torlefen.c6.scene.GameScene;
import cn.torlefen.c6.scene.LoadingScene;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

/** Main as the launcher starts it, against the game server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private HttpServer server;
	private Main main;

	@Before
	public void setUp() throws Exception {
		server = GameServer.start(0);
		System.setProperty("game.server", "http://127.0.0.1:" + server.getAddress().getPort());
		// Saved player with 120 coins and a best score of 7, which the start window labels show
		// later.
		File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Model.USER_FILE);
		try (FileWriter out = new FileWriter(saved)) {
			out.write("{\"coin\":120,\"bestScore\":7,\"hasSound\":true,\"lastLoginTime\":" + System.currentTimeMillis() + "}");
		}
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
		main = controller.get();
		// Straight after create, the engine shows the loading scene; the game scene only replaces
		// it once loading ends.
		assertTrue(main.getEngine().getScene() instanceof LoadingScene);
		// Must be set before any Play click, because touches are dispatched to current's content
		// view.
		TestGame.current = main;
		controller.start().resume();
		// WinStart exists only once loading has finished and the game scene is up.
		TestGame.waitFor(() -> find("WinStart") != null);
	}

	@After
	public void tearDown() {
		System.clearProperty("game.server");
		App.isANDExit = true;
		server.stop(0);
	}

	private UIView find(String name) {
		return Play.find(main.getEngine().getScene(), name);
	}

	private String text(String name) {
		return ((UILabel) find(name)).getText();
	}

	@Test
	public void startsWithAssetsAndShowsTheSavedPlayer() {
		assertTrue(main.getEngine().getScene() instanceof GameScene);
		assertNotNull(AssetPool.getAsset("game123/ui.json"));
		assertNotNull(AssetPool.getAsset("coin.png"));
		// Lets the window's timed updates run before its labels are read.
		TestGame.tick(1.5f);
		assertEquals("120", text("txtCoin"));
		assertEquals("7", text("txtBestScore"));
		// UI type 20 (pay.json) shows the RELEASE style of the price.
		assertEquals("资费2元", text("txtPrice"));
	}

	@Test
	public void aPlayedGameEndsBackInWinStartWithItsScore() {
		Play.click(main.getEngine().getScene(), "btnStart");
		// WinStart still showing means the start click did not begin a game.
		if (find("WinStart") != null) {
			// The double offer was ticked and its order went unpaid: untick it and start again.
			Play.click(main.getEngine().getScene(), "btnDouble");
			Play.click(main.getEngine().getScene(), "btnStart");
		}
		assertNull(find("WinStart"));
		TestGame.tick(0.2f);
		// above the screen, where nothing can hold it: the game ends at once
		Model.instance.avatar.body.setTransform(1900 / 32f, -200 / 32f, 0);
		// At most 100 ticks of 0.1 s, which is 10 s of engine time, for the game to end.
		for (int i = 0; i < 100 && find("WinStart") == null; i++) {
			TestGame.tick(0.1f);
		}
		TestGame.tick(1.5f);
		assertEquals(2, Model.instance.result.getScore());
		assertEquals("2", text("txtScore"));
		// A score of 2 is below the saved best of 7, so the best stays unchanged.
		assertEquals("7", text("txtBestScore"));
	}

	@Test
	public void backKeyAsksTheSdkToExitOrNeedsASecondPress() {
		// With isANDExit true, back opens the exit dialog, and its positive button finishes the
		// activity.
		Play.back(main);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestGame.tick(0.1f);
		assertTrue(main.isFinishing());

		// Relaunches Main with the SDK exit turned off, so back falls back to a press-twice rule:
		// the first press shows a toast and the second finishes.
		setUpWithoutSdkExit();
		Play.back(main);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		Play.back(main);
		assertTrue(main.isFinishing());
	}

	private void setUpWithoutSdkExit() {
		App.isANDExit = false;
		// setup() runs create, start and resume at once, so no check of the loading scene is made
		// here.
		main = Robolectric.buildActivity(Main.class).setup().get();
		TestGame.current = main;
		TestGame.waitFor(() -> find("WinStart") != null);
	}
}

/*
 * Runs one play session of a side-scrolling swing game on a Box2D world. Each frame it advances
 * timers and moving boxes, steps the physics, and removes coins the avatar touched. It then lets
 * its children update, scrolls itself by -model.distance, and checks whether the avatar has left
 * the screen or hit the bottom. Three generators supply top terrain, bottom terrain and box
 * groups; showBoxes turns their new entries into views and recycles views left behind into a pool.
 * Touch down hooks a spring rope to the top terrain ahead and touch up lets it go, while gameOver
 * rebuilds the start through build for the next GAME_START.
 */
package cn.torlefen.c6.view.game;

import android.hardware.SensorManager;

import cn.torlefen.c6.UtilCamera;
import cn.torlefen.c6.UtilTimer;
import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.EBoxType;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.EdgeGenerator;
import cn.torlefen.c6.game.Group;
import cn.torlefen.c6.game.GroupGenerator;
import cn.torlefen.c6.game.Rope;
import cn.torlefen.c6.game.box.Box;
import cn.torlefen.c6.game.box.Edge;
import cn.torlefen.c6.view.BaseView;
import cn.torlefen.c6.view.DistanceLayer;
import cn.bravelin.engine.App;
import cn.bravelin.engine.core.Notification;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.touch.TouchEvent;

/**
 * 游戏层: the world, terrain and groups, the avatar and its rope. Its x follows -model.distance,
 * so the avatar stays at x 340.8 on screen as CpAvatar's distance sum expects.
 */
public class GameLayer extends BaseView implements ContactListener, IOnSceneTouchListener {
	/** How far ahead of the avatar (px) the rope is fixed to the top terrain. */
	private static final float ROPE_AHEAD = 200f;
	/** The rope pulls in, springing, to this share of its length, which swings the avatar up and on. */
	private static final float ROPE_PULL = 0.6f;

	private DistanceLayer distanceLayer;
	private Entity boxLayer;
	private CpRope cpRope;
	private CpAvatar cpAvatar;
	private Rope rope = new Rope();

	private EdgeGenerator topGenerator = new EdgeGenerator(true);
	private EdgeGenerator bottomGenerator = new EdgeGenerator(false);
	private GroupGenerator groupGenerator = new GroupGenerator();
	/**
	 * How many entries of each generator's list already have views; show() resumes from these
	 * indices.
	 */
	private int topCount, bottomCount, groupCount;

	private ArrayList<CpBox> tops = new ArrayList<CpBox>();
	private ArrayList<CpBox> bottoms = new ArrayList<CpBox>();
	/**
	 * Views of every box in shown groups, coins included, so pickCoin can find a coin's view here.
	 */
	private ArrayList<CpBox> groupBoxes = new ArrayList<CpBox>();
	// cleared box views kept for setData
	private ArrayList<CpBox> boxPool = new ArrayList<CpBox>();

	// coins touched during the step, removed after it
	private ArrayList<Box> pickedCoins = new ArrayList<Box>();
	/**
	 * Set in beginContact during the physics step and read after the step in onManagedUpdate.
	 */
	private boolean hitBottom;
	/**
	 * True from GAME_START until gameOver; it gates hooking the rope, terrain updates and the
	 * out-of-screen check.
	 */
	private boolean playing;

	public GameLayer() {
		// y grows downward, so gravity is positive
		model.physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		model.physicsWorld.setContactListener(this);

		distanceLayer = new DistanceLayer();
		attachChild(distanceLayer);
		boxLayer = new Entity();
		attachChild(boxLayer);
		// Attached after boxLayer so the rope draws over the boxes; the avatar, attached later by
		// build, draws over both.
		cpRope = new CpRope(rope);
		attachChild(cpRope);

		// build needs the world and boxLayer set up above, since it creates the box views and the
		// avatar.
		build();

		// Every scene touch comes here, so the rope can be hooked from anywhere on screen.
		App.getInstance().getScene().setOnSceneTouchListener(this);
		addListener(Ntf.GAME_START);
		addListener(Ntf.UPDATE_SCORE_DISTANCE);
	}

	/** Lays out the start: terrain from distance 0 and the avatar, not yet active. */
	private void build() {
		// Distance and layer x go back to 0 together, so the scroll offset and the terrain both
		// start at the origin.
		model.distance = 0;
		setX(0);
		hitBottom = false;
		topGenerator.init();
		bottomGenerator.init();
		groupGenerator.init();
		// Zero counts make showBoxes give a view to every entry the freshly initialised generators
		// hold.
		topCount = bottomCount = groupCount = 0;
		showBoxes();
		showAvatar();
	}

	private void showAvatar() {
		// The old view is destroyed first, so only one avatar is on the layer when a new game or a
		// new avatar choice rebuilds it.
		if (cpAvatar != null) {
			cpAvatar.destroy();
		}
		// Start height 240 px, above the 320 px line that beginContact uses to tell bottom terrain
		// apart.
		model.avatar.position.set(340.80002f, 240f);
		cpAvatar = new CpAvatar(model.avatar);
		attachChild(cpAvatar);
	}

	@Override
	public void handle(int p_type, Object p_data) {
		switch (p_type) {
		case Ntf.GAME_START:
			model.startGame();
			// the avatar may have been changed since the last game
			showAvatar();
			// The rope view must follow the new avatar object, because showAvatar has just
			// replaced it.
			cpRope.updateAvatar();
			// Active and awake together, so the body moves from the very first step instead of
			// waiting to wake.
			model.avatar.body.setActive(true);
			model.avatar.body.setAwake(true);
			playing = true;
			Notification.send(Ntf.BG_STOP_MOVE);
			distanceLayer.resetText();
			break;
		case Ntf.UPDATE_SCORE_DISTANCE:
			distanceLayer.updateTextColor();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		UtilTimer.update(pSecondsElapsed);
		UtilCamera.update(pSecondsElapsed);

		// Moving boxes update before the step, so the world simulates their new state in this
		// frame.
		updateBoxes(tops, pSecondsElapsed);
		updateBoxes(bottoms, pSecondsElapsed);
		updateBoxes(groupBoxes, pSecondsElapsed);
		model.physicsWorld.onUpdate(pSecondsElapsed);
		// beginContact only queues coins; they are removed after the step, outside the contact
		// callback, when the world may be changed.
		while (pickedCoins.size() > 0) {
			pickCoin(pickedCoins.remove(0));
		}

		// CpAvatar works out model.distance here
		super.onManagedUpdate(pSecondsElapsed);
		// Scrolling by -distance keeps the avatar at the same screen x while its layer x grows.
		setX(-model.distance);

		if (playing) {
			// Screen x is the layer x less the scroll offset: an avatar at layer x 1340.8 with
			// distance 1000 is at 340.8 on screen.
			float x = cpAvatar.getX() - model.distance;
			float y = cpAvatar.getY();
			// The game ends when the avatar is wholly past the left edge, beyond 1136 px on the
			// right, wholly above the top or below 640 px, or after touching bottom terrain.
			if (hitBottom || x + cpAvatar.getWidth() < 0 || x > 1136 || y + cpAvatar.getHeight() < 0 || y > 640) {
				gameOver();
			} else {
				showBoxes();
			}
		}
	}

	private void updateBoxes(ArrayList<CpBox> views, float pSecondsElapsed) {
		for (int i = 0; i < views.size(); i++) {
			views.get(i).box.update(pSecondsElapsed);
		}
	}

	/** Shows what the generators added ahead, clears what is left behind the screen. */
	private void showBoxes() {
		// Each call returns the list size, so the next call starts after what was just shown;
		// earlier entries must keep their indices.
		topCount = show(topGenerator.getEdges(), topCount, tops);
		bottomCount = show(bottomGenerator.getEdges(), bottomCount, bottoms);
		ArrayList<Group> groups = groupGenerator.getGroups();
		// Groups are counted instead: each new group has all its boxes shown from index 0.
		for (; groupCount < groups.size(); groupCount++) {
			show(groups.get(groupCount).boxes, 0, groupBoxes);
		}
		clearBehind(tops);
		clearBehind(bottoms);
		clearBehind(groupBoxes);
	}

	/**
	 * Makes views for boxes from index from onward, adds them to boxLayer and views, and returns
	 * boxes.size() as the next start index. Coins always get a new CpCoin; other boxes take the
	 * most recently pooled view through setData, or a new CpBox when the pool is empty. For
	 * example, from 3 with 5 boxes shows entries 3 and 4 and returns 5.
	 */
	private int show(ArrayList<? extends Box> boxes, int from, ArrayList<CpBox> views) {
		for (int i = from; i < boxes.size(); i++) {
			Box box = boxes.get(i);
			CpBox cpBox;
			if (box.oBox.type == EBoxType.COIN) {
				cpBox = new CpCoin(box);
			} else if (boxPool.size() > 0) {
				// detached while its body is made, so the body takes the layer's own coordinates
				cpBox = boxPool.remove(boxPool.size() - 1);
				cpBox.setData(box);
			} else {
				cpBox = new CpBox(box);
			}
			boxLayer.attachChild(cpBox);
			views.add(cpBox);
		}
		return boxes.size();
	}

	private void clearBehind(ArrayList<CpBox> views) {
		// Walks from the end, so removing at i does not shift entries that have not been checked
		// yet.
		for (int i = views.size() - 1; i >= 0; i--) {
			CpBox cpBox = views.get(i);
			// the box holding the rope stays until the rope is let go
			if (cpBox.getX() + cpBox.getWidth() < model.distance && cpBox.box.body != rope.endBody) {
				// A view is off screen once its right edge is left of distance, the left screen
				// edge in layer coordinates: x 100, width 50 and distance 160 give 150 < 160, so
				// it is cleared.
				recycle(views.remove(i));
			}
		}
	}

	/**
	 * Pooled views are cleared here and filled again through setData by show(); only non-coin
	 * views enter the pool.
	 */
	private void recycle(CpBox cpBox) {
		if (cpBox instanceof CpCoin) {
			// not reused: the pool holds plain box views, and show() makes each coin a new CpCoin
			cpBox.destroy();
		} else {
			cpBox.clear();
			boxPool.add(cpBox);
		}
	}

	/**
	 * Finds the coin's view by box identity in groupBoxes. If clearBehind has already removed it,
	 * nothing is counted; otherwise exactly one view is recycled and one coin is counted.
	 */
	private void pickCoin(Box coin) {
		for (int i = 0; i < groupBoxes.size(); i++) {
			if (groupBoxes.get(i).box == coin) {
				recycle(groupBoxes.remove(i));
				model.pickCoin();
				return;
			}
		}
	}

	private void gameOver() {
		// Set false first, so later frames skip the bounds check and gameOver runs once per game.
		playing = false;
		// The rope goes before the boxes are cleared, so no joint is left tied to a cleared box
		// and endBody no longer pins one.
		releaseRope();
		model.endGame();
		Notification.send(Ntf.GAME_OVER);
		Notification.send(Ntf.BG_AUTO_MOVE);

		// clear the world for the next game
		pickedCoins.clear();
		clearAll(tops);
		clearAll(bottoms);
		clearAll(groupBoxes);
		// The generators are destroyed here and initialised again by build, which then shows the
		// start terrain once more.
		groupGenerator.destroy();
		topGenerator.destroy();
		bottomGenerator.destroy();
		build();
	}

	private void clearAll(ArrayList<CpBox> views) {
		// Recycles from the end: coins are destroyed and other views go to the pool for the next
		// game.
		while (views.size() > 0) {
			recycle(views.remove(views.size() - 1));
		}
	}

	/** Fixes the rope from the avatar to the lowest top box above the point ahead of it. */
	private void hookRope() {
		Body body = model.avatar.body;
		// The rope's avatar end in world meters: the body center shifted by Config.AVATAR_JOINT.
		Vector2 from = body.getWorldCenter().cpy().add(Config.AVATAR_JOINT);
		// Converted to pixels to compare with view bounds, then moved ROPE_AHEAD px forward.
		float x = from.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT + ROPE_AHEAD;
		CpBox end = null;
		// Among top boxes spanning x, the one with the largest bottom edge (y + height), the
		// lowest on screen, wins; on a tie the first one found stays.
		for (int i = 0; i < tops.size(); i++) {
			CpBox cpBox = tops.get(i);
			if (cpBox.getX() <= x && x < cpBox.getX() + cpBox.getWidth()
					&& (end == null || cpBox.getY() + cpBox.getHeight() > end.getY() + end.getHeight())) {
				end = cpBox;
			}
		}
		// With no top box at that x there is no rope, and the touch does nothing.
		if (end == null) {
			return;
		}
		rope.endBody = end.box.body;
		// offset is the anchor relative to the box center in meters: x converted back to meters,
		// and y on the box's bottom edge.
		Vector2 center = rope.endBody.getWorldCenter();
		rope.offset.set(x / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - center.x,
				(end.getY() + end.getHeight()) / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - center.y);

		DistanceJointDef jointDef = new DistanceJointDef();
		// initialize sets length to the distance between the two anchors; scaling it by ROPE_PULL
		// makes the joint pull in, so anchors 10 m apart rest at 6 m.
		jointDef.initialize(body, rope.endBody, from, center.cpy().add(rope.offset));
		jointDef.length *= ROPE_PULL;
		// 2 Hz with damping 0.3 makes a soft spring that bounces rather than a rigid link.
		jointDef.frequencyHz = 2f;
		jointDef.dampingRatio = 0.3f;
		rope.distanceJoint = (DistanceJoint) model.physicsWorld.createJoint(jointDef);
		rope.visible = true;
	}

	private void releaseRope() {
		// With no rope the joint is null and only the fields are reset, so a touch up without a
		// hook changes nothing else.
		if (rope.distanceJoint != null) {
			model.physicsWorld.destroyJoint(rope.distanceJoint);
			rope.distanceJoint = null;
		}
		// Clearing endBody lets clearBehind drop the box that held the rope.
		rope.endBody = null;
		rope.visible = false;
	}

	/** Touches that no window or button took: held, the rope; let go, none. */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			// One rope at a time: a second touch down while hooked is ignored.
			if (playing && rope.distanceJoint == null) {
				hookRope();
			}
		} else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
			releaseRope();
		}
		return true;
	}

	@Override
	public void beginContact(Contact contact) {
		// Each body is expected to carry its Box as user data.
		Box a = (Box) contact.getFixtureA().getBody().getUserData();
		Box b = (Box) contact.getFixtureB().getBody().getUserData();
		// Reorders so that b is what the avatar touched; contacts without the avatar return here.
		if (b == model.avatar) {
			b = a;
		} else if (a != model.avatar) {
			return;
		}
		if (b.oBox.type == EBoxType.COIN) {
			// A coin touched twice before the queue empties is queued once, so it is counted once.
			if (!pickedCoins.contains(b)) {
				pickedCoins.add(b);
			}
		} else if (b instanceof Edge && b.oBox.y > 320) {
			// bottom terrain
			hitBottom = true;
		}
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}

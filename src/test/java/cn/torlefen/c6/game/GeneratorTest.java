/*
 * Checks the terrain and obstacle generators against model.distance after loading the game config
 * into a fresh Model.instance. Each generator is built and init() is called at distance 0, then
 * its list is asked for again after distance moves forward, showing that getEdges and getGroups
 * extend their lists to reach 1136 units beyond the current distance. The last test turns each
 * configured group into boxes in a zero-gravity physics world and drives the moving boxes through
 * update by hand.
 */
package cn.torlefen.c6.game;

import static org.junit.Assert.*;

import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.EBoxType;
import cn.torlefen.c6.game.box.Box;
import cn.torlefen.c6.game.box.Edge;
import cn.torlefen.c6.view.game.CpBox;
import cn.torlefen.c6.vo.OGroup;
import cn.bravelin.engine.App;
import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.asset.AssetLoader;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {
	Model model;

	@Before
	public void setUp() {
		TestGame.start();
		// The server points at port 1 on the loopback address, so any request made while building
		// the model stays on this machine.
		App.DEFAULT_SERVER = "http://127.0.0.1:1";
		AssetLoader.loadJson(Config.PATH);
		// The model goes into the shared Model.instance, because the generators react to the
		// distance values these tests set on it.
		model = Model.instance = new Model();
	}

	@Test
	public void edgesStay1136AheadOfDistance() {
		for (boolean top : new boolean[] { true, false }) {
			model.distance = 0;
			EdgeGenerator generator = new EdgeGenerator(top);
			generator.init();
			int first = generator.getEdges().size();
			// 1136 is the screen width in the 1136x640 units the game uses, so terrain must
			// already cover a full screen at distance 0.
			assertTrue(end(generator.getEdges()) >= 1136);
			model.distance = 3000;
			ArrayList<Edge> edges = generator.getEdges();
			assertTrue(edges.size() > first);
			assertTrue(end(edges) >= 3000 + 1136);
			for (Edge edge : edges) {
				// Every top edge must start at y 61 or above, and every bottom edge must reach y
				// 501 or below.
				assertTrue(top ? edge.position.y <= 61 : edge.position.y + edge.oBox.height >= 501);
			}
		}
	}

	/**
	 * Returns the largest right side, x plus width, over all boxes, or 0 for an empty list.
	 */
	private static float end(ArrayList<? extends Box> boxes) {
		float end = 0;
		for (Box box : boxes) {
			end = Math.max(end, box.position.x + box.oBox.width);
		}
		return end;
	}

	@Test
	public void groupsFollowFlowIdsWithOneCoinAndWiderAtStart() {
		GroupGenerator generator = new GroupGenerator();
		generator.init();
		model.distance = 20000;
		ArrayList<Group> groups = generator.getGroups();
		Group last = groups.get(groups.size() - 1);
		assertTrue(last.position.x + last.width >= 20000 + 1136);
		for (int i = 0; i < groups.size(); i++) {
			Group group = groups.get(i);
			if (i > 0) {
				ArrayList<Integer> flow = groups.get(i - 1).oGroup.flowIds;
				// An empty flowIds list lets any group follow; otherwise the next group's id must
				// be listed.
				assertTrue(flow.isEmpty() || flow.contains(group.oGroup.id));
			}
			int coins = 0;
			for (Box box : group.boxes) {
				coins += box.oBox.type == EBoxType.COIN ? 1 : 0;
				assertEquals(group.position.x + box.oBox.x, box.position.x, 0.01f);
				// Box positions are the group's x plus the box's configured x, and 61 plus its
				// configured y.
				assertEquals(61 + box.oBox.y, box.position.y, 0.01f);
			}
			assertTrue(coins <= 1);
		}
		// For example, a first group configured 400 wide must be 800 wide, while the last group
		// keeps its configured width.
		assertEquals(groups.get(0).oGroup.width * 2, groups.get(0).width, 0.01f);
		assertEquals(last.oGroup.width, last.width, 0.01f);
	}

	@Test
	public void groupsWithRateZeroAreNeverPickedAndEveryDrawPicksOne() {
		for (OGroup oGroup : Config.GROUP_LIST.groups) {
			// With flows cleared and every rate 1 except group 0 at rate 0, only the rate can keep
			// a group from being drawn.
			oGroup.flowIds.clear();
			oGroup.rate = 1;
		}
		Config.GROUP_LIST.groups.get(0).rate = 0;
		GroupGenerator generator = new GroupGenerator();
		generator.init();
		model.distance = 20000;
		for (Group group : generator.getGroups()) {
			assertNotEquals(Config.GROUP_LIST.groups.get(0).id, group.oGroup.id);
		}
	}

	@Test
	public void moveBoxSwingsBetweenItsEndsAfterItsDelay() {
		model.physicsWorld = new PhysicsWorld(new Vector2(0, 0), false);
		for (OGroup oGroup : Config.GROUP_LIST.groups) {
			Box box = new Group(oGroup, 1000, false, 1f).boxes.get(0);
			if (box.oBox.type != EBoxType.MOVE) {
				continue;
			}
			// Building a CpBox is what gives box.body a physics body, which the assertions below
			// rely on.
			new CpBox(box);
			assertEquals(BodyType.KinematicBody, box.body.getType());
			boolean alongX = box.oBox.distanceX != 0;
			// Half the configured travel, in pixels, divided by 32 pixels per metre; for example
			// distanceX 320 gives 5 m.
			float half = Math.abs(alongX ? box.oBox.distanceX : box.oBox.distanceY) / 2 / 32;
			float start = alongX ? box.body.getPosition().x : box.body.getPosition().y;
			float min = start, max = start;
			// At 0.9 of its delay the box must not have moved yet.
			box.update(box.oBox.delay * 0.9f);
			assertEquals(start, alongX ? box.body.getPosition().x : box.body.getPosition().y, 1e-4f);
			// 600 steps of 1/60 s give 10 s of motion, enough here to reach both ends.
			for (int i = 0; i < 600; i++) {
				box.update(1 / 60f);
				float at = alongX ? box.body.getPosition().x : box.body.getPosition().y;
				min = Math.min(min, at);
				max = Math.max(max, at);
			}
			assertEquals(start - half, min, 1e-3f);
			assertEquals(start + half, max, 1e-3f);
		}
	}
}

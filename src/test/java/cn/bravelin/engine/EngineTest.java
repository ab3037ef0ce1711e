/*
 * Robolectric tests of the engine and game utilities: notifications, app events, the state
 * machine, BaseVo JSON, asset loading, particles, HTTP, files, the stats overlay, timers, camera
 * zoom and the scroll view. Each test records what its callbacks saw in the shared log list and
 * compares that list's string form at the end, so call order matters. Tests that need a running
 * engine start one through TestGame and drive it with tick, touch and waitFor.
 */
package cn.bravelin.engine;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.core.BaseVo;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.debug.Stats;
import cn.bravelin.engine.events.Event;
import cn.bravelin.engine.net.HttpHelper;
import cn.bravelin.engine.particle.ParticleUtil;
import cn.bravelin.engine.stateMachine.IState;
import cn.bravelin.engine.stateMachine.StateMachine;
import cn.bravelin.engine.storage.FileHelper;
import cn.bravelin.engine.storage.SharedObject;
import cn.torlefen.c6.UtilCamera;
import cn.torlefen.c6.UtilTimer;
import cn.torlefen.c6.view.BaseScrollView;
import cn.torlefen.c6.vo.OUser;
import cn.torlefen.c6.vo.OUserStat;

import com.longevitysoft.android.xml.plist.domain.PList;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.particle2.ParticleSystem;
import org.andengine.entity.particle2.SpriteParticleSystem;
import org.andengine.entity.text.Text;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	/**
	 * Fresh for each test, since JUnit builds a new instance for every test method.
	 */
	private final ArrayList<String> log = new ArrayList<String>();

	@Test
	public void notificationRunsHandlersInOrderUntilRemoved() {
		// Trace: send(7, 1) runs a, which logs a1 and adds c, then b (b1), then c (c1), so a
		// handler added during a send runs in that same send. After a is removed, send(7, 2) logs
		// b2 and c2; type 8 has no handlers.
		Notification.IHandler c = (type, data) -> log.add("c" + data);
		Notification.IHandler a = (type, data) -> {
			log.add("a" + data);
			Notification.addListener(7, c);
		};
		Notification.addListener(7, a);
		Notification.addListener(7, (type, data) -> log.add("b" + data));
		Notification.send(7, 1);
		Notification.removeListener(7, a);
		Notification.send(7, 2);
		Notification.send(8);
		assertEquals("[a1, b1, c1, b2, c2]", log.toString());
	}

	@Test
	public void appDispatchesEventsToListenersWithItsTarget() {
		App app = App.getInstance();
		app.init();
		Event event = new Event("go");
		// The listener records the type and whether dispatch set the event's target.
		app.addEventListener("go", e -> log.add(e.type + (e.target != null)));
		assertTrue(app.willTrigger("go"));
		app.dispatchEvent(event);
		// After removeAllListeners the second dispatch logs nothing, and willTrigger turns false.
		app.removeAllListeners();
		app.dispatchEvent(event);
		assertFalse(app.willTrigger("go"));
		assertEquals("[gotrue]", log.toString());
	}

	/**
	 * Each state logs every call together with its id.
	 */
	private IState state(int id) {
		return new IState() {
			public void enter() { log.add("enter" + id); }
			public void exit() { log.add("exit" + id); }
			public int getState() { return id; }
			public void update(float dt) { log.add("update" + id); }
		};
	}

	@Test
	public void stateMachineSwitchesAndUpdatesTheCurrentState() {
		StateMachine machine = new StateMachine();
		machine.registerState(state(1));
		machine.registerState(state(2));
		machine.switchState(1);
		machine.update(0.1f);
		machine.switchState(2);
		machine.update(0.1f);
		// Switching to unregistered id 9 exits state 2 and leaves no current state, so the last
		// update logs nothing.
		machine.switchState(9);
		machine.update(0.1f);
		assertEquals("[enter1, update1, exit1, enter2, update2, exit2]", log.toString());
	}

	/**
	 * Typed lists and an int field, used by the BaseVo parsing checks below.
	 */
	public static class Marks extends BaseVo {
		public ArrayList<Long> times;
		public ArrayList<Boolean> flags;
		public int level;
	}

	@Test
	public void baseVoRoundTripsNestedObjectsAndTypedLists() throws Exception {
		OUser user = new OUser();
		user.name = "tofu";
		user.setCoin(50);
		user.setBestScore(300);
		user.unlockAvatarIds.add(2);
		user.stat = new OUserStat();
		user.stat.played.total = 4;
		// serialize writes coin as the plain value 50.
		JSONObject json = user.serialize();
		assertEquals(50, json.getInt("coin"));
		OUser copy = new OUser();
		copy.unserialize(json.toString());
		assertEquals(50, copy.getCoin());
		assertEquals(300, copy.getBestScore());
		// The raw coin field does not hold 50; only getCoin gives the plain value back.
		assertNotEquals(50, copy.coin);
		assertEquals("tofu", copy.name);
		assertEquals(Integer.valueOf(2), copy.unlockAvatarIds.get(0));
		assertEquals(4, copy.stat.played.total);
		Marks marks = new Marks();
		// 5000000000 is beyond the int range and must still come back as a Long; booleans come
		// back as Boolean.
		marks.unserializeWithException("{\"times\":[5000000000],\"flags\":[true]}");
		assertEquals(Long.valueOf(5000000000L), marks.times.get(0));
		assertEquals(Boolean.TRUE, marks.flags.get(0));
		try {
			// A string given for an int field makes this method throw JSONException.
			marks.unserializeWithException("{\"level\":\"high\"}");
			fail();
		} catch (JSONException expected) {
		}
	}

	@Test
	public void assetLoaderPoolsEveryKindAndLogsAMissingFile() {
		TestGame.start();
		// One file of each kind; the texture atlas also registers its regions, such as
		// avatar_1_1.png, by name.
		AssetLoader.loadJson("game123/config.json");
		AssetLoader.loadJsonArray("game123/locale.json");
		AssetLoader.loadTexture("game123/textures/ui1.xml");
		AssetLoader.loadPlist("game123/particles/coin.plist");
		assertNotNull(AssetLoader.loadSound("game123/sound/button.mp3"));
		assertNotNull(AssetLoader.loadMusic("game123/sound/button.mp3"));
		assertTrue(AssetPool.getAsset("game123/config.json") instanceof JSONObject);
		assertTrue(AssetPool.getAsset("game123/locale.json") instanceof JSONArray);
		assertEquals(257, ((TexturePackTextureRegion) AssetPool.getAsset("avatar_1_1.png")).getWidth(), 0);
		assertTrue(AssetPool.getAsset("particles/coin.png") instanceof TexturePackTextureRegion);
		assertTrue(AssetPool.getAsset("game123/particles/coin.plist") instanceof PList);
		assertTrue(AssetPool.getAsset("game123/sound/button.mp3") instanceof Music);
		// The log is cleared so that only the misses below are counted: three entries tagged Bug.
		ShadowLog.clear();
		AssetLoader.loadJson("game123/none.json");
		assertNull(AssetLoader.loadSound("game123/none.mp3"));
		assertFalse(AssetPool.hasAsset("game123/none.json"));
		assertEquals(3, ShadowLog.getLogsForTag("Bug").size());
		// Playing a file that was never loaded returns null instead of throwing.
		assertNull(AudioManager.getInstance().playSound("game123/none.mp3"));
		assertNull(AudioManager.getInstance().playMusic("game123/none.mp3"));
	}

	@Test
	public void particleSystemFromPlistEmitsAtThePointAndRemovesItselfWhenDone() {
		TestGame game = TestGame.start();
		AssetLoader.loadTexture("game123/textures/ui1.xml");
		Entity container = new Entity();
		game.scene.attachChild(container);
		// Emitter at (100, 50) inside container; the system attaches itself there.
		ParticleSystem<?> system = ParticleUtil.createParticleSystem(game, "game123/particles/coin.plist", 100, 50, container);
		assertTrue(system instanceof SpriteParticleSystem);
		assertSame(container, system.getParent());
		assertEquals(100, ((org.andengine.entity.particle2.emitter.BaseParticleEmitter) system.getParticleEmitter()).getCenterX(), 0);
		// Still attached 0.2 s in; 2 s later it has finished and detached itself.
		TestGame.tick(0.2f);
		assertSame(container, system.getParent());
		TestGame.tick(2f);
		assertNull(system.getParent());
	}

	@Test
	public void httpRequestSignsTheBodyAndAnswersOnTheMainThread() throws Exception {
		TestGame.start();
		// Port 0 lets the system pick a free port; the handler records the query and body of each
		// request.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		ArrayList<String> seen = new ArrayList<String>();
		server.createContext("/", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			seen.add(ex.getRequestURI().getQuery() + " " + body);
			// /ok answers with err 3 and a result object; any other path answers without either
			// field.
			byte[] reply = (ex.getRequestURI().getPath().equals("/ok") ? "{\"err\":3,\"result\":{\"a\":1}}" : "{\"a\":1}").getBytes();
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			JSONObject body = new JSONObject().put("name", "豆腐");
			// The callback records err, result and whether it ran on the main looper.
			HttpHelper.request(url + "/ok", body, (err, result) -> log.add(err + " " + result + " " + (Looper.myLooper() == Looper.getMainLooper())));
			TestGame.waitFor(() -> log.size() == 1);
			HttpHelper.request(url + "/bad", body, (err, result) -> log.add(err + " " + result));
			TestGame.waitFor(() -> log.size() == 2);
		} finally {
			server.stop(0);
		}
		// The reply without err and result reaches the callback as -1 and null.
		assertEquals("[3 {\"a\":1} true, -1 null]", log.toString());
		String sent = "{\"name\":\"豆腐\"}";
		// The body goes out unchanged, with its code from SharedObject.getCode in the id query
		// parameter.
		assertEquals("id=" + SharedObject.getCode(sent) + " " + sent, seen.get(0));
	}

	@Test
	public void fileHelperSavesReadsAndCopiesInTheExternalFilesFolder() throws Exception {
		TestGame game = TestGame.start();
		// File names are relative to the external files folder checked below.
		assertFalse(FileHelper.hasFile("user.json"));
		assertTrue(FileHelper.saveFile("user.json", new JSONObject().put("coin", 5)));
		assertTrue(FileHelper.hasFile("user.json"));
		assertEquals(5, FileHelper.readFile("user.json").getInt("coin"));
		// Reading a missing file returns null.
		assertNull(FileHelper.readFile("none.json"));
		File dir = game.getExternalFilesDir(null);
		assertEquals(Uri.fromFile(new File(dir, "user.json")), FileHelper.buildExternalUri("user.json"));
		FileHelper.copyFile(new File(dir, "user.json").getPath(), new File(dir, "copy.json").getPath());
		assertEquals(5, FileHelper.readFile("copy.json").getInt("coin"));
	}

	/**
	 * Exposes the text of child 4, the value this test reads as fps.
	 */
	static class ProbeStats extends Stats {
		String fps() {
			return ((Text) mChildren.get(4)).getText().toString();
		}
	}

	@Test
	public void statsOverlayUpdatesAsTheEngineTicks() {
		TestGame game = TestGame.start();
		ProbeStats stats = new ProbeStats();
		game.scene.attachChild(stats);
		// Empty before the engine has ticked; above 30 after 1.5 s of ticks.
		assertEquals("", stats.fps());
		TestGame.tick(1.5f);
		assertTrue(Integer.parseInt(stats.fps()) > 30);
	}

	@Test
	public void utilTimerFiresOnce() {
		UtilTimer.clear();
		// Trace: 0.3 s, then 0.6 s in total passes 0.5 s and fires t7 once; the next 1 s fires
		// nothing more.
		UtilTimer.register(7, 0.5f, type -> log.add("t" + type));
		UtilTimer.update(0.3f);
		UtilTimer.update(0.3f);
		UtilTimer.update(1f);
		assertEquals("[t7]", log.toString());
	}

	@Test
	public void utilCameraZoomsInToHoldAndBackToNormal() {
		TestGame game = TestGame.start();
		ZoomCamera camera = (ZoomCamera) game.getEngine().getCamera();
		// Zoom to factor 2 around (700, 400): 0.3 s in it is still zooming, and at 0.6 s it holds.
		UtilCamera.startZoom(0.5f, 2f, 0, 700, 400);
		UtilCamera.update(0.3f);
		assertEquals(UtilCamera.ZOOM_IN, UtilCamera.state);
		UtilCamera.update(0.3f);
		assertEquals(UtilCamera.HOLD, UtilCamera.state);
		assertEquals(2f, camera.getZoomFactor(), 0);
		assertEquals(700, camera.getCenterX(), 0.01);
		// endZoom(0.5) followed by 0.6 s returns the camera to factor 1 and center x 568.
		UtilCamera.endZoom(0.5f);
		UtilCamera.update(0.6f);
		assertEquals(UtilCamera.NORMAL, UtilCamera.state);
		assertEquals(1f, camera.getZoomFactor(), 0);
		assertEquals(568, camera.getCenterX(), 0.01);
	}

	@Test
	public void scrollViewDragsItsContentWithinBounds() {
		TestGame game = TestGame.start();
		BaseScrollView view = new BaseScrollView();
		// 2000 px of content in a 1136 px wide view: the content x ranges from 0 down to -(2000 -
		// 1136) = -864.
		view.initHorizontal(2000, 200, 1136, 200);
		game.scene.attachChild(view);
		view.registerTouch();
		TestGame.touch(MotionEvent.ACTION_DOWN, 1000, 100);
		// Dragging 200 px left moves the content to -200.
		TestGame.touch(MotionEvent.ACTION_MOVE, 800, 100);
		assertEquals(-200, view.container.getX(), 1);
		// Dragging back past the start would go above 0, so it stops at 0.
		TestGame.touch(MotionEvent.ACTION_MOVE, 1100, 100);
		assertEquals(0, view.container.getX(), 0);
		// Dragging far enough left to pass the end stops at -864.
		TestGame.touch(MotionEvent.ACTION_MOVE, 50, 100);
		assertEquals(-864, view.container.getX(), 0);
	}
}

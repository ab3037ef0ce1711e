/*
 * Tests the UI layer by building view trees from JSON and running them in a live TestGame scene.
 * Each test starts a fresh game, turns on system fonts and loads a texture atlas. Views are built
 * with build, which attaches the tree to the scene so that frames, actions and modifiers advance
 * with TestGame.tick. The tests then check layout, frame switching, touch handling, action steps,
 * number counting, locale text and progress clipping. App.isSystemFont is static, so tearDown
 * turns it off again.
 */
package cn.bravelin.engine.ui;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import cn.bravelin.engine.App;
import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.action.UtilAction;
import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.modifier.IntegerModifier;
import cn.bravelin.engine.modifier.NumberModifier;
import cn.bravelin.engine.utils.I18N;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.particle2.SpriteParticleSystem;
import org.andengine.util.HorizontalAlign;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UITest {
	/**
	 * An empty subclass that lets a test check whether a JSON "class" name maps, through build's
	 * dictionary, to this class.
	 */
	public static class Panel extends UIView {
	}

	private TestGame game;

	@Before
	public void setUp() {
		game = TestGame.start();
		App.isSystemFont = true;
		// Loaded before any view is built, so image lookups by name, such as coin.png, can find
		// their region.
		AssetLoader.loadTexture("game123/textures/ui1.xml");
	}

	@After
	public void tearDown() {
		App.isSystemFont = false;
	}

	/**
	 * The dictionary maps JSON "class" values to classes. The handler receives action events, for
	 * example events::add in the action test, and null means none are expected.
	 */
	private UIView build(String json, UtilAction.IHandler handler) throws Exception {
		HashMap<String, Class<?>> dict = new HashMap<String, Class<?>>();
		dict.put("Panel", Panel.class);
		UIView view = new UIView();
		view.initWithJson(new JSONObject(json), dict, handler);
		game.scene.attachChild(view);
		return view;
	}

	/**
	 * Builds one JSON object as a string. more is appended straight after y, so it must be empty
	 * or start with a comma: node("Text","t",0,0,"") gives {"type":"Text","name":"t","x":0,"y":0}.
	 */
	private static String node(String type, String name, int x, int y, String more) {
		return "{\"type\":\"" + type + "\",\"name\":\"" + name + "\",\"x\":" + x + ",\"y\":" + y + more + "}";
	}

	/**
	 * A UIPlaceHolder node with an explicit size, used as a child whose extent the tests control.
	 */
	private static String box(String name, int x, int y, int w, int h, String more) {
		return node("UIPlaceHolder", name, x, y, ",\"width\":" + w + ",\"height\":" + h + more);
	}

	@Test
	public void viewFromUiJsonHasNamedPlacedChildrenFramesAndBound() throws Exception {
		UIParticleSystem.PATH_PARTICLE = "game123/particles/";
		// One tree holds every node type, so a single build exercises each kind of node the JSON
		// can create.
		UIView win = build("{\"x\":0,\"y\":0,\"name\":\"win\",\"children\":["
				+ node("Image", "img", 10, 20, ",\"src\":\"coin.png\"") + ","
				+ node("Button", "btn", 200, 0, ",\"children\":[" + box("up", 0, 0, 50, 20, "") + "," + box("down", 0, 0, 50, 20, ",\"frameIndex\":1") + "]") + ","
				+ node("Text", "txt", 0, 300, ",\"text\":\"hi\",\"size\":20") + ","
				+ node("Container", "plain", 500, 10, ",\"children\":[]") + ","
				+ node("Container", "panel", 0, 0, ",\"class\":\"Panel\",\"children\":[]") + ","
				+ node("MovieClip", "mc", 0, 0, ",\"fps\":10,\"children\":[" + box("f0", 0, 0, 5, 5, "") + "," + box("f1", 0, 0, 5, 5, ",\"frameIndex\":1") + "]") + ","
				+ node("UIProgress", "bar", 0, 0, ",\"children\":[" + box("fill", 0, 0, 300, 10, "") + "]") + ","
				+ node("UIParticleSystem", "fx", 50, 60, ",\"src\":\"coin.plist\"") + ","
				+ node("UIList", "list", 0, 400, ",\"gap\":10,\"children\":[" + box("a", 0, 0, 30, 20, "") + "," + box("b", 0, 0, 30, 20, "") + "]") + ","
				+ node("UILoader", "photo", 0, 0, ",\"src\":\"none\",\"width\":64,\"height\":48") + ","
				+ box("corner", 1000, 500, 100, 100, "") + "]}", null);
		UIView img = win.getChildByName("img");
		assertEquals(10, img.getX(), 0);
		assertEquals(20, img.getY(), 0);
		// The JSON gives the image no width, so the 100 comes from the coin.png region in the
		// loaded atlas.
		assertEquals(100, img.getWidth(), 0);
		UIView btn = win.getChildByName("btn");
		assertTrue(btn.getChildByName("up").isVisible());
		// A child with frameIndex 1 stays hidden while the button shows frame 0, until
		// gotoFrame(1) switches to it.
		assertFalse(btn.getChildByName("down").isVisible());
		btn.gotoFrame(1);
		assertTrue(btn.getChildByName("down").isVisible());
		assertEquals("hi", ((UILabel) win.getChildByName("txt")).getText());
		assertEquals(500, win.getChildByName("plain").getX(), 0);
		assertTrue(win.getChildByName("panel") instanceof Panel);
		assertEquals(300, win.getChildByName("bar").getWidth(), 0);
		assertEquals(60, win.getChildByName("fx").getY(), 0);
		assertTrue(win.getChildByName("fx").getChildByIndex(0) instanceof SpriteParticleSystem);
		// UIList stacks its children: b sits below a's height of 20 plus the gap of 10, which
		// gives 30.
		assertEquals(30, win.getChildByName("list").getChildByName("b").getY(), 0);
		assertEquals(48, win.getChildByName("photo").getHeight(), 0);
		// The win bound spans from its children at 0,0 to the corner box at 1000,500 with size
		// 100, which gives 1100 by 600.
		assertEquals(1100, win.getWidth(), 0);
		assertEquals(600, win.getHeight(), 0);
		UIView mc = win.getChildByName("mc");
		assertEquals(0, mc.currentFrame);
		// At fps 10 each frame lasts 0.1 s, so 0.15 s crosses exactly one frame boundary.
		TestGame.tick(0.15f);
		assertEquals(1, mc.currentFrame);
		assertTrue(mc.getChildByName("f1").isVisible());
	}

	@Test
	public void touchClicksOnlyAVisibleButtonUnderIt() throws Exception {
		UIButton.DEFAULT_CLICK_SOUND = "game123/sound/button.mp3";
		// win is at 100,100 and the button is 50 further right, holding a 200x80 background. The
		// button therefore covers scene x 150 to 350 and y 100 to 180. The point (160,120) is
		// inside it and (120,120) is left of it.
		UIView win = build("{\"x\":100,\"y\":100,\"name\":\"win\",\"children\":["
				+ node("Button", "btn", 50, 0, ",\"children\":[" + box("bg", 0, 0, 200, 80, "") + "]") + "]}", null);
		UIButton btn = (UIButton) win.getChildByName("btn");
		ArrayList<String> clicks = new ArrayList<String>();
		btn.addTouchListener((button, event) -> clicks.add(button.name));
		TestGame.touch(MotionEvent.ACTION_DOWN, 160, 120);
		TestGame.touch(MotionEvent.ACTION_UP, 160, 120);
		assertEquals("[btn]", clicks.toString());
		assertEquals(1, ((Sound) AssetPool.getAsset(UIButton.DEFAULT_CLICK_SOUND)).getPlayCount());
		// A pressed button shrinks to 0.9 and has grown back to 1 within 0.2 s.
		assertEquals(0.9f, btn.getScaleX(), 0.001);
		TestGame.tick(0.2f);
		assertEquals(1f, btn.getScaleX(), 0);
		// This tap misses the button, so no click is recorded.
		TestGame.touch(MotionEvent.ACTION_DOWN, 120, 120);
		TestGame.touch(MotionEvent.ACTION_UP, 120, 120);
		// With the parent hidden, a tap inside the button's area no longer clicks it, which keeps
		// the count at 1.
		win.setVisible(false);
		TestGame.touch(MotionEvent.ACTION_DOWN, 160, 120);
		TestGame.touch(MotionEvent.ACTION_UP, 160, 120);
		assertEquals(1, clicks.size());
	}

	@Test
	public void nodeActionStepsRunAsTheEngineTicks() throws Exception {
		ArrayList<String> events = new ArrayList<String>();
		// Two action steps of 0.5 s each. The first moves x by 5 and fires "moved" as it finishes.
		// The second then sets visible to false and y to 40.
		UIView win = build("{\"x\":0,\"y\":0,\"name\":\"win\",\"children\":[" + node("Container", "c", 10, 0,
				",\"class\":\"\",\"children\":[],\"action\":{\"steps\":[{\"duration\":0.5,\"event\":\"moved\",\"offset\":{\"x\":5}},"
						+ "{\"duration\":0.5,\"set\":{\"visible\":false,\"y\":40}}]}") + "]}", events::add);
		UIView c = win.getChildByName("c");
		// After 0.3 s the first step has not finished. After 0.7 s it has, so x is 10+5=15. By 1.2
		// s the second step has applied its values.
		TestGame.tick(0.3f);
		assertTrue(events.isEmpty());
		TestGame.tick(0.4f);
		assertEquals("[moved]", events.toString());
		assertEquals(15, c.getX(), 0);
		assertTrue(c.isVisible());
		TestGame.tick(0.5f);
		assertFalse(c.isVisible());
		assertEquals(40, c.getY(), 0);
	}

	@Test
	public void numberModifiersCountALabelToTheirEnd() {
		UILabel whole = new UILabel("0", "Square.ttf", 20, "#C3C3C3", HorizontalAlign.LEFT);
		UILabel real = new UILabel("0", "Square.ttf", 20, "#C3C3C3", HorizontalAlign.LEFT);
		game.scene.attachChild(whole);
		game.scene.attachChild(real);
		// Both modifiers run 0.8 s. At 0.4 s the integer is still below 120, and after 1.0 s both
		// show their end values.
		whole.registerEntityModifier(new IntegerModifier(0.8f, 0, 120));
		// The prefix "x" and suffix "pts" wrap the value, which prints as a float, so 5 shows as
		// "x5.0pts".
		real.registerEntityModifier(new NumberModifier(0.8f, 0, 5, "x", "pts"));
		TestGame.tick(0.4f);
		assertTrue(Integer.parseInt(whole.getText()) < 120);
		TestGame.tick(0.6f);
		assertEquals("120", whole.getText());
		assertEquals("x5.0pts", real.getText());
	}

	@Test
	public void labelShowsTheLocaleValueForTheCurrentStyle() throws Exception {
		// The same id has one value for each style. A label whose text equals an id shows that
		// id's value for the current style.
		I18N.load(new JSONArray("[{\"id\":\"PRICE\",\"style\":\"GRAY\",\"value\":\"2\"},{\"id\":\"PRICE\",\"style\":\"DEMO\",\"value\":\"only 2\"}]"));
		String json = "{\"x\":0,\"y\":0,\"name\":\"win\",\"children\":[" + node("Text", "t", 0, 0, ",\"text\":\"PRICE\",\"align\":\"right\"") + ","
				+ node("Text", "plain", 0, 0, ",\"text\":\"PRICES\"") + "]}";
		UIView win = build(json, null);
		UILabel label = (UILabel) win.getChildByName("t");
		assertEquals("2", label.getText());
		// Right-aligned text extends left of its anchor, so the bound starts at minus the text
		// width.
		assertEquals(-label.getTextWidth(), label.getBound().left, 0.01);
		// "PRICES" is no loaded id, so the label shows it unchanged.
		assertEquals("PRICES", ((UILabel) win.getChildByName("plain")).getText());
		// The replacer makes GRAY lookups resolve to DEMO, which a newly built label then shows.
		I18N.registerStyleReplacer("GRAY", "DEMO");
		assertEquals("only 2", ((UILabel) build(json, null).getChildByName("t")).getText());
	}

	@Test
	public void progressPercentClipsItsWidth() {
		UIProgress bar = new UIProgress();
		// The clip rect is in fractions of the bar: half the width, with the full height kept.
		bar.setPercent(0.5f);
		assertEquals(0.5f, bar.clipRect.right, 0);
		assertEquals(1f, bar.clipRect.bottom, 0);
	}
}

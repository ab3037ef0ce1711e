/*
 * Robolectric harness that runs a real SimpleBaseGameActivity through its lifecycle, so the engine
 * calls onCreateEngineOptions, then onCreateResources, then onCreateScene. onCreateEngineOptions
 * first clears the static state of AssetPool, Notification, AudioManager and App, so nothing leaks
 * from an earlier test. The static helpers tick, touch, click and waitFor all drive the one shared
 * main looper. touch and click aim at the static current activity, so current must be set before
 * they are used. start sets it, and other tests assign it by hand.
 */
package cn.bravelin.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.ui.Bound;
import cn.bravelin.engine.ui.UIView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.robolectric.Robolectric;

/**
 * Test harness: a game activity set up as Main sets up its engine (ZoomCamera 1136x640, static
 * state cleared, AssetPool.gameActivity, App.init, an empty Scene as App's scene).
 */
public class TestGame extends SimpleBaseGameActivity {
	/**
	 * The activity whose content view touch dispatches to. It is any Activity, so tests that
	 * launch another activity assign it themselves.
	 */
	public static Activity current;
	public Scene scene;

	public static TestGame start() {
		TestGame game = Robolectric.buildActivity(TestGame.class).setup().get();
		current = game;
		return game;
	}

	/** Runs the main looper for that many seconds of clock time, so the engine's frames run. */
	public static void tick(float seconds) {
		// Converts seconds to whole milliseconds by truncation, so 0.15 becomes 150 ms of looper
		// clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A MotionEvent on the current game's content view at camera coordinates (1136x640). */
	public static void touch(int action, float x, float y) {
		View view = ((ViewGroup) current.findViewById(android.R.id.content)).getChildAt(0);
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		// Before layout the view reports width and height 0, so the display size is used instead.
		float width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
		float height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
		long now = SystemClock.uptimeMillis();
		// Scales camera coordinates to view pixels, because FillResolutionPolicy stretches the
		// 1136x640 camera over the whole view. With a view 2272 wide, x=160 becomes 320.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * width / 1136f, y * height / 640f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// Idling here runs whatever the touch posted before the caller asserts anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap in the middle of a view's bound. */
	public static void click(UIView view) {
		Bound b = view.getBound();
		// The centre of the bound is in the view's local space, and it is converted to scene
		// coordinates. Those equal camera coordinates here because the camera starts at 0,0.
		float[] p = view.convertLocalToSceneCoordinates((b.left + b.right) / 2, (b.top + b.bottom) / 2);
		touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		touch(MotionEvent.ACTION_UP, p[0], p[1]);
	}

	/** Runs the main looper, letting background tasks work, until cond holds or about 10 s pass. */
	public static void waitFor(BooleanSupplier cond) {
		// The deadline uses the wall clock rather than the looper clock, because background work
		// such as HTTP calls runs in real time.
		long end = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				// Keeps the thread's interrupt flag set after the sleep is cut short.
				Thread.currentThread().interrupt();
			}
		}
		// A last idle runs callbacks posted at the moment cond became true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// These resets must come before onCreateScene calls App.init, so each test starts from
		// empty pools and listeners.
		AssetPool.destroy();
		Notification.clearAll();
		AudioManager.getInstance().destory();
		App.getInstance().destory();
		ZoomCamera camera = new ZoomCamera(0, 0, 1136, 640);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		// Gives App the same 1136x640 figures that the camera uses.
		App.getInstance().initSize(1136, 640, 1136, 640);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// Set during resource creation, which the engine runs before onCreateScene and its
		// App.init.
		AssetPool.gameActivity = this;
	}

	@Override
	protected Scene onCreateScene() {
		App.getInstance().init();
		// Kept in a field so tests can attach views to the running scene and have the engine
		// update them on each tick.
		scene = new Scene();
		App.getInstance().setScene(scene);
		return scene;
	}
}

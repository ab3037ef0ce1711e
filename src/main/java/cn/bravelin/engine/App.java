/*
 * Holds process-wide game state in one lazily created instance: the Android context and handler,
 * the AndEngine engine, the current scene and parallax background, the camera size and a screen
 * scale ratio. Switches and the font path live in static fields. Listener calls are forwarded to
 * an internal dispatcher, which exists only after init. destory clears every reference and the
 * instance, so the next getInstance starts fresh. showTip posts a short toast on the UI thread of
 * the activity held by AssetPool.
 */
package cn.bravelin.engine;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.events.Event;
import cn.bravelin.engine.events.EventDispatcher;
import cn.bravelin.engine.events.EventListener;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;

public class App implements EventDispatcher {
	public static String DEFAULT_SERVER;//network

	public static String FONT_DEFAULT = "TRENDS";//default font name
//测试用参数
	public static final boolean inputNameEnabled = false;
	public static final int version = 1;

	//默认
	public static boolean			isDebug				= true; // 是否显示调试工具
	public static boolean			isSystemFont		= false; // 是否使用系统自带字库 false
	public static boolean			isTruePay			= true; // 是否付费 true
	public static boolean			isPreAlpha			= false; // 是否发布预览版 false
	public static boolean			isANDExit			= true; // 是否退出

	public static String			FONT_PATH			= "game123/font/";

	private static App				instance;
	private Context 				context;
	private Handler 				handler;
	private Engine 					engine;
	private Scene 					scene;
	private float 					screenRatio;
	private int 					cameraWidth;
	private int 					cameraHeight;
	private AutoParallaxBackground autoParallaxBackground;
	protected EventDispatcherImpl 	dispatcher;
	private Toast          			toast;
	private String          		m_content;

	/**
	 * A null instance, whether at first use or after destory, gets a fresh object whose dispatcher
	 * stays null until init is called.
	 */
	public static App getInstance() {
		if (instance == null) {
			instance = new App();
		}
		return instance;
	}

	/**
	 * Cancels any visible toast first so it does not outlive the app state, then nulls every
	 * reference; the event methods fail with a NullPointerException until a new instance has had
	 * init called.
	 */
	public void destory() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		handler = null;
		context = null;
		engine = null;
		scene = null;
		autoParallaxBackground = null;
		dispatcher = null;
		instance = null;
	}

	/**
	 * Must run before addEventListener, dispatchEvent, removeAllListeners, removeEventlistener or
	 * willTrigger, which all use the dispatcher without a null check; calling it again replaces
	 * the dispatcher, so listeners added to the old one are no longer reached.
	 */
	public void init() {
		dispatcher = new EventDispatcherImpl();
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Engine getEngine() {
		return engine;
	}

	public void setEngine(Engine engine) {
		this.engine = engine;
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	@Override
	public void addEventListener(String type, EventListener listener) {
		this.dispatcher.addEventListener(type, listener);
	}

	@Override
	public void dispatchEvent(Event event) {
		this.dispatcher.dispatchEvent(event);
	}

	@Override
	public void removeAllListeners() {
		this.dispatcher.removeAllListeners();
	}

	@Override
	public void removeEventlistener(String type, EventListener listener) {
		this.dispatcher.removeEventlistener(type, listener);
	}

	@Override
	public boolean willTrigger(String type) {
		return this.dispatcher.willTrigger(type);
	}

	/**
	 * Takes the smaller axis scale so the whole stage fits the screen: a 1280x720 screen with an
	 * 800x480 stage gives min(1.6, 1.5) = 1.5. The camera keeps the stage size, not the screen
	 * size. A zero stage size gives infinity or NaN rather than an exception.
	 */
	public void initSize(int screenWidth, int screenHeight, int stageWidth, int stageHeight) {
		this.screenRatio = Math.min(screenWidth * 1.0f / stageWidth, screenHeight * 1.0f / stageHeight);
		this.cameraWidth = stageWidth;
		this.cameraHeight = stageHeight;
	}

	public float getScreenRatio() {
		return screenRatio;
	}

	public AutoParallaxBackground getAutoParallaxBackground() {
		return autoParallaxBackground;
	}

	public void setAutoParallaxBackground(AutoParallaxBackground autoParallaxBackground) {
		this.autoParallaxBackground = autoParallaxBackground;
	}

	/**
	 * The text is stored in m_content and read only when the Runnable runs on the UI thread; the
	 * previous toast is cancelled first, so at most one tip from this class is on screen.
	 */
	public void showTip(String p_content) {
		m_content = p_content;
		AssetPool.gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (toast != null) {
					toast.cancel();
				}
				toast = Toast.makeText(AssetPool.gameActivity, m_content, Toast.LENGTH_SHORT);
				toast.show();
			}
		});
	}

	public int getCameraWidth() {
		return cameraWidth;
	}

	public int getCameraHeight() {
		return cameraHeight;
	}
	public interface IConfirmHandler {
		void complete(boolean bool);
	}
}

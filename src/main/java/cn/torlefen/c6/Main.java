/*
 * Game activity that sets global App flags, starts the SDK agent and builds engine options,
 * resources and scenes in the engine's lifecycle order. onCreateScene returns a loading scene
 * right away and loads config, textures, locale and sounds on a background task. When that task
 * finishes, createGameScene switches the engine to GameScene, creates Model.instance and listens
 * for VERSION_UPDATED, which re-inits the scene. The back key either goes through the SDK's exit
 * confirmation or needs two presses within two seconds. onDestroy clears the shared static state
 * and kills the process.
 */
package cn.torlefen.c6;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.torlefen.c6.config.Path;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.torlefen.c6.scene.GameScene;
import cn.torlefen.c6.scene.LoadingScene;
import cn.bravelin.engine.App;
import cn.bravelin.engine.AudioManager;
import cn.bravelin.engine.NtfApp;
import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.storage.SharedObject;
import cn.bravelin.engine.ui.UIButton;
import cn.bravelin.engine.ui.UIParticleSystem;
import cn.bravelin.engine.utils.Bug;
import cn.bravelin.engine.utils.I18N;

import com.pelvenex.sdk.CeltAgent;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.nordaza.android.library.OActivityResult;
import org.json.JSONArray;
import org.json.JSONException;

public class Main extends SimpleBaseGameActivity implements Notification.IHandler {

    /**
     * Assigned in createGameScene after asset loading; handle and onKeyDown both use it.
     */
    private GameScene gameScene;
    /**
     * Shown while assets load; the reference is dropped once GameScene replaces it.
     */
    private LoadingScene loadingScene;

    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always toasts.
     */
    private long clickBackTime = 0L;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        Bug.e("::::::::::::onCreate");
        // These static App fields are set before super.onCreate, so they are already in place when
        // the engine builds itself and runs the later lifecycle callbacks.
        App.isDebug = false;
        App.FONT_DEFAULT = "FZPWJW--GB1-0";

        App.isPreAlpha = true;

        // isDebug is set to false just above, so only the else branch runs.
        if (App.isDebug) {
            // 记录开发及测试过程中的一些配置
            App.isTruePay = false;
            App.isSystemFont = false;
            // A game.server system property, when set, overrides this default server.
            App.DEFAULT_SERVER = System.getProperty("game.server", "http://192.168.31.182:12601");


        } else {

            App.isTruePay = true;
            App.isSystemFont = false;

            App.DEFAULT_SERVER = System.getProperty("game.server", "http://game-server.example:12601");

        }

        super.onCreate(pSavedInstanceState);

        // Billing and share results from the SDK go to OnPayListener, which forwards them to
        // Model.instance.
        CeltAgent.getInstance().init(this, new OnPayListener());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Activity results are re-broadcast as NtfApp.ACTIVITY_RESULT so any listener can receive
        // them.
        Notification.send(NtfApp.ACTIVITY_RESULT, new OActivityResult(requestCode, resultCode, data));
    }

    @Override
    protected void onCreateResources() {
        // Clears static asset, notification, audio and App state from any earlier run first;
        // onDestroy does the same clearing.
        clearOnDestroy();
        App.getInstance().init();

        SharedObject.initialize(this);

        // 资源加载所需成员变量的初始化
        AssetPool.gameActivity = this;
    }

    @Override
    protected Scene onCreateScene() {
        // Returned at once so the engine has a scene to draw while assets load.
        loadingScene = new LoadingScene();

        // The task is started on the UI thread, and its onPostExecute, which builds the game
        // scene, runs there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AsyncTask<String, String, String>() {
                    // Runs off the UI thread. createGameScene later reads locale.json by this same
                    // path, so it needs this load to have finished.
                    @Override
                    protected String doInBackground(String... strings) {

                        // 加载游戏配置数据
                        AssetLoader.loadJson("game123/config.json");
                        AssetLoader.loadJson("game123/ui.json");

                        // 加载图片资源
                        AssetLoader.loadTexture("game123/textures/ui0.xml");
                        AssetLoader.loadTexture("game123/textures/ui1.xml");

                        // 加载本地化文字数据
                        AssetLoader.loadJsonArray("game123/locale.json");

                        // 加载声音资源
                        AudioManager.getInstance().loadSounds(Path.sounds);

                        UIParticleSystem.PATH_PARTICLE = "game123/particles/";

                        // The result is not used; onPostExecute ignores it.
                        return null;
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        // Reached only after every load above has returned.
                        createGameScene();
                    }

                }.execute("");
            }
        });

        return loadingScene;
    }

    /**
     * The caller ignores the returned scene; the actual switch happens through mEngine.setScene
     * below.
     */
    protected Scene createGameScene() {

        try {
            // If locale parsing throws a JSONException, it is logged and the scene is still built,
            // with no GRAY replacer registered.
            I18N.load((JSONArray)AssetPool.getAsset("game123/locale.json"));

            // UI type 10 maps GRAY to DEMO and 20 maps it to RELEASE; any other value registers
            // nothing.
            switch (UtilPay.getUIType()) {
                case 10:
                    I18N.registerStyleReplacer("GRAY", "DEMO");
                    break;

                case 20:
                    I18N.registerStyleReplacer("GRAY", "RELEASE");
                    break;
            }
        } catch (JSONException e) {
            Bug.e("Main::onCreateScene>>" + e);
        }


        UIButton.DEFAULT_CLICK_SOUND = "game123/sound/button.mp3";

        gameScene = new GameScene();
        // App and the engine both get the same scene, and the loading scene reference is then
        // dropped.
        App.getInstance().setScene(gameScene);
        this.mEngine.setScene(gameScene);
        loadingScene = null;

        Notification.addListener(Ntf.VERSION_UPDATED, this);

        // OnPayListener's buy and share callbacks call Model.instance, so it must be set here
        // before any of them arrive.
        Model.instance = new Model();

        return gameScene;

    }

    /**
     * Called for VERSION_UPDATED, the only notification this class registers for; type and data
     * are not read.
     */
    @Override
    public void handle(int type, Object data) {

        gameScene.init();

    }

    @Override
    public EngineOptions onCreateEngineOptions() {

        // Fixed 1136x640 design area; FillResolutionPolicy stretches it to fill the screen without
        // keeping its aspect ratio.
        ZoomCamera camera = new ZoomCamera(0, 0, 1136, 640);

        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), camera);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

        // Allows up to 20 sound effects to play at once.
        engineOptions.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(20);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Passes the real screen pixels together with the 1136x640 design size, for example
        // 1920x1080 against 1136x640, so App can scale between them.
        App.getInstance().initSize(dm.widthPixels, dm.heightPixels, 1136, 640);

        return engineOptions;
    }


    /**
     * 拦截系统返回按钮事件
     * @param keyCode 按键code
     * @param event 按键事件
     * @return 按键是否成功处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Bug.e("onKeyDown:"+keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // In this mode the SDK shows its own exit confirmation and the default back handling
            // is skipped.
            if (App.isANDExit) {
                CeltAgent.getInstance().confirmExit();
                return false;
            }

            long currentTime = System.currentTimeMillis();
            // If the scene returns false, the press stops here, with no toast and no exit.
            if (!gameScene.onKeyDown(keyCode, event)) {
                return false;
            }

            // Two presses within 2000 ms are needed to exit. A press at t=10000 toasts and stores
            // 10000; a press at t=11500 differs by 1500, so it falls through to the default
            // handler.
            if (currentTime - clickBackTime >= 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                clickBackTime = currentTime;
                return false;
            }

        }

        // Non-back keys, and a second back press within two seconds, reach the default handler.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPauseGame() {
        Bug.e("::::::::::::onPauseGame");

        // Audio is paused and resumed together with the engine's game pause.
        AudioManager.getInstance().pause();
        super.onPauseGame();
    }

    @Override
    public void onResumeGame() {
        Bug.e("::::::::::::onResumeGame");

        AudioManager.getInstance().resume();
        super.onResumeGame();
    }

    @Override
    protected void onResume() {
        Bug.e("::::::::::::onResume");
        // The SDK agent is told about each activity resume and pause.
        CeltAgent.getInstance().onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Bug.e("::::::::::::onPause");
        CeltAgent.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Bug.e("::::::::::::onDestroy");

        // The SDK exits first, then static state is cleared, then the whole process ends, so no
        // singleton carries over to the next launch.
        CeltAgent.getInstance().onExit();

        clearOnDestroy();

        super.onDestroy();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void clearOnDestroy() {
        Bug.e("::::::::::::clearOnDestroy");

        // Shared by onCreateResources and onDestroy, so each start and each end begins from empty
        // static state.
        AssetPool.destroy();
        Notification.clearAll();
        AudioManager.getInstance().destory();

        App.getInstance().destory();
    }


}

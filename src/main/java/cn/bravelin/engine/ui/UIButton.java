/*
 * A press is recorded in the shared static pressed on touch-down. A release on the same button
 * runs the click. onManagedUpdate counts pressTime up to restore the scale after the shrink, and
 * destroy unregisters the touch area. The button touches the scene only through addTouchListener
 * and destroy, so a button without a listener never receives touches.
 */
package cn.bravelin.engine.ui;

import cn.bravelin.engine.App;
import cn.bravelin.engine.AudioManager;
import cn.bravelin.engine.OnTouchListener;

import java.util.HashMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.json.JSONObject;

/**
 * Node "Button": a container whose children are its frames (gotoFrame); it starts on frame 0. Once
 * it has a listener it is a touch area of the App's scene, hit inside its bound while it and its
 * parents are visible. A release after a press on it is a click: it plays DEFAULT_CLICK_SOUND, shrinks
 * the button to 0.9 for 0.1 s when the animation is on, and calls the listener's onClick.
 */
public class UIButton extends UIView implements ITouchArea {
    /**
     * Static and shared by every button; while it is null, clicks play no sound.
     */
    public static String DEFAULT_CLICK_SOUND;

    /**
     * One slot for all buttons. A press on one button followed by a release on another is no
     * click, and a new press anywhere replaces the old one.
     */
    private static UIButton pressed;

    private OnTouchListener listener;
    private boolean enableAnimation = true;
    /**
     * -1 means no shrink is running; otherwise it holds the seconds since the shrink began.
     */
    private float pressTime = -1;
    /**
     * The scale captured before the shrink, which onManagedUpdate restores.
     */
    private float restScale;

    @Override
    public void initWithJson(JSONObject xui, HashMap<String, Class<?>> classDict) {
        super.initWithJson(xui, classDict);
        gotoFrame(0);
    }

    public void addTouchListener(OnTouchListener pListener) {
        listener = pListener;
        // Unregistering first keeps a second addTouchListener call from registering the area
        // twice.
        App.getInstance().getScene().unregisterTouchArea(this);
        App.getInstance().getScene().registerTouchArea(this);
    }

    public void setEnableAnimation(boolean pEnable) {
        enableAnimation = pEnable;
    }

    @Override
    public boolean contains(float pX, float pY) {
        // A hidden button or any hidden ancestor makes the button untouchable.
        for (IEntity entity = this; entity != null; entity = entity.getParent()) {
            if (!entity.isVisible()) {
                return false;
            }
        }
        // The test is done in local coordinates with inclusive edges; with bound (0, 0, 100, 40),
        // a local point (100, 40) still hits.
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= bound.left && local[0] <= bound.right && local[1] >= bound.top && local[1] <= bound.bottom;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            pressed = this;
        } else if (pSceneTouchEvent.isActionUp() && pressed == this) {
            pressed = null;
            if (enableAnimation) {
                // restScale is only taken when no shrink is running. A second click within 0.1 s,
                // at scale 0.9, keeps restScale at 1 and does not shrink to 0.81; it only restarts
                // the timer.
                if (pressTime < 0) {
                    restScale = getScaleX();
                }
                setScale(restScale * 0.9f);
                pressTime = 0;
            }
            if (DEFAULT_CLICK_SOUND != null) {
                AudioManager.getInstance().playSound(DEFAULT_CLICK_SOUND);
            }
            // Only addTouchListener registers the area, and it sets the listener first.
            listener.onClick(this, pSceneTouchEvent);
        }
        // Every event is reported as handled, including moves and releases without a matching
        // press.
        return true;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (pressTime >= 0) {
            pressTime += pSecondsElapsed;
            // Once at least 0.1 s has passed, the scale goes back and the timer is turned off. A
            // frame of 0.15 s ends the shrink in that same update.
            if (pressTime >= 0.1f) {
                setScale(restScale);
                pressTime = -1;
            }
        }
    }

    @Override
    public void destroy() {
        // Only a button that has a listener was registered, so only such a button is unregistered;
        // a scene that is already gone is skipped.
        if (listener != null && App.getInstance().getScene() != null) {
            App.getInstance().getScene().unregisterTouchArea(this);
        }
        listener = null;
        super.destroy();
    }
}

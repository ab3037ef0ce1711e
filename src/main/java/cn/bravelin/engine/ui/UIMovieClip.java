/*
 * Builds the children through UIView, counts frames from each UIView child's frameIndex and
 * totalFrame, and shows frame 0. When "fps" is above 0, onManagedUpdate derives the frame from
 * elapsed time and switches only when it changes.
 */
package cn.bravelin.engine.ui;

import org.andengine.entity.IEntity;
import org.json.JSONObject;

/**
 * Node "UIMovieClip"/"MovieClip": a container whose children are its frames (frameIndex and
 * totalFrames, see gotoFrame). It starts on frame 0; with "fps" it plays its frames over and over
 * at that rate.
 */
public class UIMovieClip extends UIView {
    private float fps;
    private int frames;
    private float time;

    public void initWithJson(JSONObject xui) {
        super.initWithJson(xui, null);
        fps = (float) xui.optDouble("fps", 0);
        // Frames is the largest frameIndex (at least 0) plus totalFrame (at least 1). For example,
        // children at frameIndex 0 with totalFrame 2 and frameIndex 2 with totalFrame 1 give 3.
        for (int i = 0; mChildren != null && i < mChildren.size(); i++) {
            IEntity entity = mChildren.get(i);
            if (entity instanceof UIView) {
                UIView frame = (UIView) entity;
                frames = Math.max(frames, Math.max(frame.frameIndex, 0) + Math.max(frame.totalFrame, 1));
            }
        }
        gotoFrame(0);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (fps > 0 && frames > 0) {
            time += pSecondsElapsed;
            // At fps 12 with 3 frames, 0.5 s gives (int) 6 % 3 = 0, and 0.6 s gives 7 % 3 = 1.
            int frame = (int) (time * fps) % frames;
            // gotoFrame runs only on a change, not every update.
            if (frame != currentFrame) {
                gotoFrame(frame);
            }
        }
    }
}

// Stand-in for AndEngine's FPSLogger (no renderer): counts frames and keeps the shortest and longest, reporting every pAverageDuration seconds.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.debug.Debug;

public class FPSLogger implements IUpdateHandler {
	protected final float mAverageDuration;
	protected float mSecondsElapsed;
	protected int mFrames;
	protected float mShortestFrame = Float.MAX_VALUE;
	protected float mLongestFrame = Float.MIN_VALUE;

	public FPSLogger() {
		this(5);
	}

	public FPSLogger(float pAverageDuration) {
		mAverageDuration = pAverageDuration;
	}

	public float getFPS() {
		return mFrames / mSecondsElapsed;
	}

	/** Once the period is over, logs and starts counting again. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		mFrames++;
		mSecondsElapsed += pSecondsElapsed;
		mShortestFrame = Math.min(mShortestFrame, pSecondsElapsed);
		mLongestFrame = Math.max(mLongestFrame, pSecondsElapsed);
		if (mSecondsElapsed > mAverageDuration) {
			onLogFPS();
			reset();
		}
	}

	protected void onLogFPS() {
		Debug.d(String.format("FPS: %.2f (MIN: %.0f ms | MAX: %.0f ms)", getFPS(), mShortestFrame * 1000, mLongestFrame * 1000));
	}

	protected void reset() {
		mFrames = 0;
		mSecondsElapsed = 0;
		mShortestFrame = Float.MAX_VALUE;
		mLongestFrame = Float.MIN_VALUE;
	}
}

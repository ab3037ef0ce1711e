/*
 * Extends the engine's frame-rate logger to expose shortest and longest frame times in
 * milliseconds and elapsed seconds, with logging silenced.
 */
package cn.bravelin.engine.debug;

import org.andengine.entity.util.FPSLogger;

public class FPS extends FPSLogger {
	public FPS() {
		super();
	}

	public FPS(float pAverageDuration) {
		super(pAverageDuration);
	}

	public float getMin() {
		return mShortestFrame * 1000;
	}

	public float getMax() {
		return mLongestFrame * 1000;
	}

	public float getTime() {
		return mSecondsElapsed;
	}

	@Override
	protected void onLogFPS() {

	}
}

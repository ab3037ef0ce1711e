// Stand-in for AndEngine's EaseExponentialOut (no renderer): fast at first, slowing exponentially towards the end.
package org.andengine.util.modifier.ease;

public class EaseExponentialOut implements IEaseFunction {
	private static EaseExponentialOut INSTANCE;

	public static EaseExponentialOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseExponentialOut();
		}
		return INSTANCE;
	}

	/** 1 - 2^(-10 t) for t = elapsed / duration, exactly 1 at the end. */
	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration;
		return t >= 1 ? 1 : (float) (1 - Math.pow(2, -10 * t));
	}
}

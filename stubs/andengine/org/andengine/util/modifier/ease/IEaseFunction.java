// Stand-in for AndEngine's IEaseFunction (no renderer): maps time passed to the share of the change done.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	public float getPercentage(float pSecondsElapsed, float pDuration);
}

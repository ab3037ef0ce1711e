// Stand-in for AndEngine's Color (no renderer): red, green and blue as floats from 0 to 1.
package org.andengine.util.color;

/**
 * AndEngine's Color also has alpha and setters.
 */
public class Color {
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
}

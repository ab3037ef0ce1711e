// Stand-in for AndEngine's ZoomCamera (no renderer): a camera whose view shrinks about its centre as the zoom factor grows.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	protected float mZoomFactor = 1;

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() { return mZoomFactor; }
	public void setZoomFactor(float pZoomFactor) { mZoomFactor = pZoomFactor; }

	@Override
	public float getXMin() { return getCenterX() - (mXMax - mXMin) * 0.5f / mZoomFactor; }
	@Override
	public float getXMax() { return getCenterX() + (mXMax - mXMin) * 0.5f / mZoomFactor; }
	@Override
	public float getYMin() { return getCenterY() - (mYMax - mYMin) * 0.5f / mZoomFactor; }
	@Override
	public float getYMax() { return getCenterY() + (mYMax - mYMin) * 0.5f / mZoomFactor; }
}

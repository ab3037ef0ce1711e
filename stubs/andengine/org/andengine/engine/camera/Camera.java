// Stand-in for AndEngine's Camera (no renderer): the visible part of the scene, used to turn surface touches into scene units.
package org.andengine.engine.camera;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

public class Camera {
	protected float mXMin;
	protected float mXMax;
	protected float mYMin;
	protected float mYMax;
	protected float mRotation;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mXMax = pX + pWidth;
		mYMin = pY;
		mYMax = pY + pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getXMax() { return mXMax; }
	public float getYMin() { return mYMin; }
	public float getYMax() { return mYMax; }
	public float getWidth() { return getXMax() - getXMin(); }
	public float getHeight() { return getYMax() - getYMin(); }
	public float getCenterX() { return (mXMin + mXMax) * 0.5f; }
	public float getCenterY() { return (mYMin + mYMax) * 0.5f; }
	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }

	public void setCenter(float pCenterX, float pCenterY) {
		float dX = pCenterX - getCenterX();
		float dY = pCenterY - getCenterY();
		mXMin += dX;
		mXMax += dX;
		mYMin += dY;
		mYMax += dY;
	}

	/** Whether the shape's scene bounding box overlaps the camera's view (rotation of the camera is not taken into account). */
	public boolean isRectangularShapeVisible(RectangularShape pShape) {
		float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			float[] p = pShape.convertLocalToSceneCoordinates(i % 2 * pShape.getWidth(), i / 2 * pShape.getHeight());
			left = Math.min(left, p[0]);
			right = Math.max(right, p[0]);
			top = Math.min(top, p[1]);
			bottom = Math.max(bottom, p[1]);
		}
		return right >= getXMin() && left <= getXMax() && bottom >= getYMin() && top <= getYMax();
	}

	/** Maps surface pixels of a surface of the given size onto the camera's view (rotation of the camera is not taken into account). */
	public void convertSurfaceToSceneTouchEvent(TouchEvent pSurfaceTouchEvent, int pSurfaceWidth, int pSurfaceHeight) {
		pSurfaceTouchEvent.set(getXMin() + pSurfaceTouchEvent.getX() / pSurfaceWidth * getWidth(),
				getYMin() + pSurfaceTouchEvent.getY() / pSurfaceHeight * getHeight());
	}
}

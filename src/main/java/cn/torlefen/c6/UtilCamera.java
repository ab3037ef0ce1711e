/*
 * Animates one shared ZoomCamera between its default view (zoom 1, no rotation, centre 568,320)
 * and a target zoom, rotation and centre over a given number of seconds. startZoom fetches the
 * engine camera, turns the differences into per-second rates and enters ZOOM_IN. update is fed
 * elapsed seconds each frame and steps the camera until the target zoom is reached, then snaps to
 * the targets and holds. endZoom makes rates back to the defaults and enters ZOOM_OUT, which ends
 * in NORMAL. The camera is only assigned in startZoom, so reset, endZoom and update in a moving
 * state need it called first.
 */
package cn.torlefen.c6;

import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.Bug;

import org.andengine.engine.camera.ZoomCamera;

public class UtilCamera {

	public final static int NORMAL = 0;
	public final static int ZOOM_IN = 1;
	public final static int ZOOM_OUT = 2;

	public final static int HOLD = 3;

	/**
	 * update moves the camera only in ZOOM_IN and ZOOM_OUT; NORMAL and HOLD leave it where it is.
	 */
	public static int state = NORMAL;

	private static  ZoomCamera camera;

	private static  float scaleSpeed;
	private static  float rotationSpeed;
	private static float centerSpeedX;
	private static float centerSpeedY;

	private static float toScale;
	private static float toRotation;
	private static float toCenterX;
	private static float toCenterY;

	public static void reset() {
		
		camera.setZoomFactor(1);
		camera.setRotation(0);
		camera.setCenter(568, 320);
		state = NORMAL;
	}

	/**
	 * The centre rate is measured from the fixed centre 568,320, not from the current centre.
	 * Example: second 2, zoom 1 to 1.5, centre to 668,320 gives scaleSpeed 0.25 and centerSpeedX
	 * 50 per second.
	 */
	public static void startZoom(float second, float pToScale, float pToRotation, float pCenterX, float pCenterY) {
		camera = (ZoomCamera) AssetPool.gameActivity.getEngine().getCamera();

		Bug.e("center::" + pCenterX + " " + pCenterY);

		float deltaScale = pToScale - camera.getZoomFactor();
		float deltaRotation = pToRotation - camera.getRotation();

		scaleSpeed = deltaScale / second;
		rotationSpeed = deltaRotation / second;

		toScale = pToScale;
		toRotation = pToRotation;
		toCenterX = pCenterX;
		toCenterY = pCenterY;
		centerSpeedX = (toCenterX - 568) / second;
		centerSpeedY = (toCenterY - 320) / second;

		state = ZOOM_IN;
	}
	
	/**
	 * Zoom and rotation rates run from their current values back to 1 and 0, while the centre rate
	 * reverses the stored offset of the last target from 568,320.
	 */
	public static void endZoom(float second) {
		float deltaScale = 1.0f - camera.getZoomFactor();
		float deltaRotation = 0.0f - camera.getRotation();
		
		scaleSpeed = deltaScale / second;
		rotationSpeed = deltaRotation / second;
		
		centerSpeedX = -(toCenterX - 568) / second;
		centerSpeedY = -(toCenterY - 320) / second;
		
		toCenterX = 568;
		toCenterY = 320;
		toScale = 1.0f;
		toRotation = 0.0f;
		
		state = ZOOM_OUT;
	}

	public static void update(float p_dt) {
		switch (state) {
		case ZOOM_IN:
			float l_toScale = camera.getZoomFactor() + scaleSpeed * p_dt;

			// Completion is judged by zoom alone: once the next step would reach or pass toScale,
			// all three values snap to their targets instead of taking the step.
			if (toScale <= l_toScale) {
				camera.setZoomFactor(toScale);
				camera.setRotation(toRotation);
				camera.setCenter(toCenterX, toCenterY);
				state = HOLD;
			} else {
				camera.setZoomFactor(l_toScale);
				camera.setRotation(camera.getRotation() + rotationSpeed * p_dt);
				camera.setCenter(camera.getCenterX() + centerSpeedX * p_dt, camera.getCenterY() + centerSpeedY * p_dt);
			}
			break;
		case ZOOM_OUT:
			l_toScale = camera.getZoomFactor() + scaleSpeed * p_dt;

			// Mirror of the zoom-in test for a falling zoom; on finishing, the state returns to
			// NORMAL.
			if (toScale >= l_toScale) {
				camera.setZoomFactor(toScale);
				camera.setRotation(toRotation);
				camera.setCenter(toCenterX, toCenterY);
				state = NORMAL;
			} else {
				camera.setZoomFactor(l_toScale);
				camera.setRotation(camera.getRotation() + rotationSpeed * p_dt);
				camera.setCenter(camera.getCenterX() + centerSpeedX * p_dt, camera.getCenterY() + centerSpeedY * p_dt);
			}
		}
	}
}

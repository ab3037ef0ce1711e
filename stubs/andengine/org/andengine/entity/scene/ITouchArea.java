// Stand-in for AndEngine's ITouchArea (no renderer): what Scene hands touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	/** pX/pY in scene coordinates. */
	public boolean contains(float pX, float pY);
	public float[] convertSceneToLocalCoordinates(float pX, float pY);
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}

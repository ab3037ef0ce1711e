// Stand-in for AndEngine's ITouchArea (no renderer): what Scene hands touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	/** pX/pY in scene coordinates. */
	public boolean contains(final float pX, final float pY);
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
}

// Stand-in for AndEngine's Scene (no renderer): the root entity, whose touch areas get the engine's touches.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mOnAreaTouchTraversalBackToFront = true; // the area registered first is asked first
	private IOnSceneTouchListener mOnSceneTouchListener;

	/** Nothing is drawn, so the background is not kept. */
	public void setBackground(Background pBackground) { }
	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) { mOnSceneTouchListener = pOnSceneTouchListener; }

	/** The area registered last is asked first. */
	public void setOnAreaTouchTraversalFrontToBack() { mOnAreaTouchTraversalBackToFront = false; }

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }

	/**
	 * Hands the touch (scene units) to each touch area containing it, in traversal order, with the point in the area's local
	 * coordinates, until one answers true; otherwise to the scene touch listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
		int count = touchAreas.size();
		for (int i = 0; i < count; i++) {
			ITouchArea touchArea = touchAreas.get(mOnAreaTouchTraversalBackToFront ? i : count - 1 - i);
			if (touchArea.contains(x, y)) {
				float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}

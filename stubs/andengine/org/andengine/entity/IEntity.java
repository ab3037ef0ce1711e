// Stand-in for AndEngine's IEntity (no renderer): the scene-graph node members that callers use through this type.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

public interface IEntity extends IUpdateHandler {
	public boolean isVisible();
	public void setIgnoreUpdate(boolean pIgnoreUpdate);

	public float getX();
	public float getY();
	public void setX(float pX);
	public void setPosition(float pX, float pY);
	public void setRotation(float pRotation);
	public void setScale(float pScale);

	public void setColor(Color pColor);
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha);
	public void setAlpha(float pAlpha);

	public IEntity getParent();
	public void setParent(IEntity pEntity);
	public void attachChild(IEntity pEntity);
	public boolean detachChild(IEntity pEntity);

	public float[] convertLocalToSceneCoordinates(float pX, float pY);
	public float[] convertSceneToLocalCoordinates(float pX, float pY);
}

// Stand-in for AndEngine's IEntity (no renderer): the scene-graph node contract that callers use.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity extends IUpdateHandler {
	public boolean isDisposed();
	public void dispose();

	public boolean isVisible();
	public void setVisible(final boolean pVisible);
	public boolean isIgnoreUpdate();
	public void setIgnoreUpdate(final boolean pIgnoreUpdate);

	public float getX();
	public float getY();
	public void setX(final float pX);
	public void setY(final float pY);
	public void setPosition(final float pX, final float pY);

	public float getRotation();
	public void setRotation(final float pRotation);
	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY);
	public float getScaleX();
	public float getScaleY();
	public void setScale(final float pScale);
	public void setScale(final float pScaleX, final float pScaleY);
	public void setScaleX(final float pScaleX);
	public void setScaleY(final float pScaleY);
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY);

	public Color getColor();
	public void setColor(final Color pColor);
	public void setColor(final float pRed, final float pGreen, final float pBlue);
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha);
	public float getAlpha();
	public void setAlpha(final float pAlpha);

	public IEntity getParent();
	public void setParent(final IEntity pEntity);
	public int getChildCount();
	public IEntity getChildByIndex(final int pIndex);
	public void attachChild(final IEntity pEntity);
	public void attachChild(final int pIndex, final IEntity pEntity);
	public boolean detachChild(final IEntity pEntity);
	public void detachChildren();
	public boolean detachSelf();

	public void registerEntityModifier(final IEntityModifier pEntityModifier);
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier);
	public void clearEntityModifiers();
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler);
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler);
	public void clearUpdateHandlers();

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);

	public int getTag();
	public void setTag(final int pTag);
	public Object getUserData();
	public void setUserData(final Object pUserData);
}

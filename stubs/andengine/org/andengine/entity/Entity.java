// Stand-in for AndEngine's Entity (no renderer): a scene-graph node that keeps its state and steps its handlers, modifiers and children.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	protected IEntity mParent;
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	protected boolean mDisposed;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate;
	protected int mTag;
	protected Object mUserData;

	private final float mInitialX;
	private final float mInitialY;
	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;
	protected final Color mColor = new Color(1, 1, 1, 1);

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		mInitialX = mX = pX;
		mInitialY = mY = pY;
	}

	public boolean isDisposed() { return mDisposed; }
	public void dispose() { mDisposed = true; }

	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	public int getTag() { return mTag; }
	public void setTag(final int pTag) { mTag = pTag; }
	public Object getUserData() { return mUserData; }
	public void setUserData(final Object pUserData) { mUserData = pUserData; }

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setY(final float pY) { mY = pY; }
	public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }

	public float getRotation() { return mRotation; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(final float pScale) { mScaleX = mScaleY = pScale; }
	public void setScale(final float pScaleX, final float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
	public void setScaleX(final float pScaleX) { mScaleX = pScaleX; }
	public void setScaleY(final float pScaleY) { mScaleY = pScaleY; }
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public Color getColor() { return mColor; }
	public void setColor(final Color pColor) { mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha()); }
	public void setColor(final float pRed, final float pGreen, final float pBlue) { mColor.set(pRed, pGreen, pBlue, mColor.getAlpha()); }
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { mColor.set(pRed, pGreen, pBlue, pAlpha); }
	public float getAlpha() { return mColor.getAlpha(); }
	public void setAlpha(final float pAlpha) { mColor.setAlpha(pAlpha); }

	public IEntity getParent() { return mParent; }
	public void setParent(final IEntity pEntity) { mParent = pEntity; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(final IEntity pEntity) {
		attachChild(mChildren.size(), pEntity);
	}

	public void attachChild(final int pIndex, final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pIndex, pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public void detachChildren() {
		for (final IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) { return mEntityModifiers.remove(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Steps update handlers, then modifiers (dropping finished ones), then children; lists are copied so callbacks may change them. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final IEntity child : mChildren.toArray(new IEntity[0])) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Nothing is drawn; subclasses may still hook in here. */
	protected void onManagedDraw(final GLState pGLState, final Camera pCamera) {
	}

	/** Back to the constructor's position, no rotation, scale 1, white, visible and updating; modifiers and children are reset too. */
	@Override
	public void reset() {
		mX = mInitialX;
		mY = mInitialY;
		mRotation = 0;
		mScaleX = mScaleY = 1;
		mColor.set(1, 1, 1, 1);
		mVisible = true;
		mIgnoreUpdate = false;
		for (final IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
		for (final IEntity child : mChildren) {
			child.reset();
		}
	}

	/** Local point to the parent's space: scale about the scale centre, rotate (degrees, clockwise on screen) about the rotation centre, then move by x/y. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = mScaleCenterX + (pX - mScaleCenterX) * mScaleX;
		float y = mScaleCenterY + (pY - mScaleCenterY) * mScaleY;
		final double rad = Math.toRadians(mRotation);
		final float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
		x = mRotationCenterX + (float) (dx * Math.cos(rad) - dy * Math.sin(rad)) + mX;
		y = mRotationCenterY + (float) (dx * Math.sin(rad) + dy * Math.cos(rad)) + mY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		final double rad = Math.toRadians(-mRotation);
		final float dx = p[0] - mX - mRotationCenterX, dy = p[1] - mY - mRotationCenterY;
		final float x = mRotationCenterX + (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
		final float y = mRotationCenterY + (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
		p[0] = mScaleCenterX + (x - mScaleCenterX) / mScaleX;
		p[1] = mScaleCenterY + (y - mScaleCenterY) / mScaleY;
		return p;
	}
}

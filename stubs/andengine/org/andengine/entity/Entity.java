// Stand-in for AndEngine's Entity (no renderer): a scene-graph node that keeps its place in the tree and its geometry, and steps its modifiers and children.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	protected IEntity mParent;
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	protected boolean mDisposed;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate;

	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isDisposed() { return mDisposed; }
	public void dispose() { mDisposed = true; }

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }
	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }

	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}
	public float getScaleX() { return mScaleX; }
	public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
	public void setScaleY(float pScaleY) { mScaleY = pScaleY; }
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	/** Nothing is drawn, so colour and alpha are not kept. */
	public void setColor(Color pColor) { }
	public void setColor(float pRed, float pGreen, float pBlue) { }
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) { }
	public void setAlpha(float pAlpha) { }

	public IEntity getParent() { return mParent; }
	public void setParent(IEntity pEntity) { mParent = pEntity; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(IEntity pEntity) {
		addChild(mChildren.size(), pEntity);
	}

	public void attachChild(int pIndex, IEntity pEntity) {
		addChild(pIndex, pEntity);
	}

	private void addChild(int pIndex, IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pIndex, pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public void detachChildren() {
		for (IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Steps modifiers (dropping finished ones), then children; lists are copied so callbacks may change them. */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (IEntity child : mChildren.toArray(new IEntity[0])) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Nothing is drawn; subclasses may still hook in here. */
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
	}

	/** Local point to the parent's space: scale about the scale centre, rotate (degrees, clockwise on screen) about the rotation centre, then move by x/y. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float x = mScaleCenterX + (pX - mScaleCenterX) * mScaleX;
		float y = mScaleCenterY + (pY - mScaleCenterY) * mScaleY;
		double rad = Math.toRadians(mRotation);
		float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
		x = mRotationCenterX + (float) (dx * Math.cos(rad) - dy * Math.sin(rad)) + mX;
		y = mRotationCenterY + (float) (dx * Math.sin(rad) + dy * Math.cos(rad)) + mY;
		// In this stub, each call returns a new array. AndEngine's Entity writes into one shared
		// array, so caller code that keeps the result works here but may not work there.
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] p = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		double rad = Math.toRadians(-mRotation);
		float dx = p[0] - mX - mRotationCenterX, dy = p[1] - mY - mRotationCenterY;
		float x = mRotationCenterX + (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
		float y = mRotationCenterY + (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
		p[0] = mScaleCenterX + (x - mScaleCenterX) / mScaleX;
		p[1] = mScaleCenterY + (y - mScaleCenterY) / mScaleY;
		return p;
	}
}

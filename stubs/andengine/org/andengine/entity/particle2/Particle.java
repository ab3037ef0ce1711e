// Stand-in for AndEngine's Particle (no renderer): an entity moved by velocity and acceleration until it expires.
package org.andengine.entity.particle2;

import org.andengine.entity.IEntity;

public class Particle<T extends IEntity> {
	private final T mEntity;
	private float mLifeTime;
	private float mExpireTime = -1;
	private boolean mExpired;
	private float mVelocityX;
	private float mVelocityY;
	private float mAccelerationX;
	private float mAccelerationY;

	public Particle(T pEntity) { mEntity = pEntity; }
	public T getEntity() { return mEntity; }

	/** Seconds since the particle was spawned. */
	public float getLifeTime() { return mLifeTime; }
	public float getExpireTime() { return mExpireTime; }

	/** The particle expires once its life time reaches this; -1 never. */
	public void setExpireTime(float pExpireTime) { mExpireTime = pExpireTime; }
	public boolean isExpired() { return mExpired; }
	public void setExpired(boolean pExpired) { mExpired = pExpired; }

	public void setVelocity(float pVelocityX, float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	public void setAcceleration(float pAccelerationX, float pAccelerationY) {
		mAccelerationX = pAccelerationX;
		mAccelerationY = pAccelerationY;
	}

	protected void onUpdate(float pSecondsElapsed) {
		mLifeTime += pSecondsElapsed;
		mVelocityX += mAccelerationX * pSecondsElapsed;
		mVelocityY += mAccelerationY * pSecondsElapsed;
		mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed, mEntity.getY() + mVelocityY * pSecondsElapsed);
		if(mExpireTime != -1 && mLifeTime >= mExpireTime) {
			mExpired = true;
		}
	}
}

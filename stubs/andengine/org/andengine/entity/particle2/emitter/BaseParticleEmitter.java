// Stand-in for AndEngine's BaseParticleEmitter: an emitter around a centre point, telling where the next particle starts.
package org.andengine.entity.particle2.emitter;

public abstract class BaseParticleEmitter {
	protected float mCenterX;
	protected float mCenterY;

	public BaseParticleEmitter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getCenterX() { return mCenterX; }
	public void setCenterX(float pCenterX) { mCenterX = pCenterX; }
	public void setCenterY(float pCenterY) { mCenterY = pCenterY; }

	/** Writes the spawn point into pOffset[0] and pOffset[1]. */
	public abstract void getPositionOffset(float[] pOffset);
}

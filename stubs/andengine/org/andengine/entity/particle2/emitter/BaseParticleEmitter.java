// Stand-in for AndEngine's BaseParticleEmitter: an emitter around a centre point.
package org.andengine.entity.particle2.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter {
	protected float mCenterX;
	protected float mCenterY;

	public BaseParticleEmitter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getCenterX() { return mCenterX; }
	public void setCenterX(float pCenterX) { mCenterX = pCenterX; }
	public void setCenterY(float pCenterY) { mCenterY = pCenterY; }
}

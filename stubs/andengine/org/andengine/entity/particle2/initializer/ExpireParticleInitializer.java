// Stand-in for AndEngine's ExpireParticleInitializer: a life span in seconds picked from a range.
package org.andengine.entity.particle2.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireParticleInitializer(float pMinLifeTime, float pMaxLifeTime) {
		mMinLifeTime = pMinLifeTime;
		mMaxLifeTime = pMaxLifeTime;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) { pParticle.setExpireTime(mMinLifeTime + (float) Math.random() * (mMaxLifeTime - mMinLifeTime)); }
}

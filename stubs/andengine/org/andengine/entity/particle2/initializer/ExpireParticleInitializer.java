// Stand-in for AndEngine's ExpireParticleInitializer: a life span in seconds picked from a range.
package org.andengine.entity.particle2.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
		this.mMinLifeTime = pMinLifeTime;
		this.mMaxLifeTime = pMaxLifeTime;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.setExpireTime(this.mMinLifeTime + (float) Math.random() * (this.mMaxLifeTime - this.mMinLifeTime));
	}
}

// Stand-in for AndEngine's AccelerationParticleInitializer: a fixed acceleration in pixels per second squared.
package org.andengine.entity.particle2.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mAccelerationX;
	private final float mAccelerationY;

	public AccelerationParticleInitializer(float pAccelerationX, float pAccelerationY) {
		mAccelerationX = pAccelerationX;
		mAccelerationY = pAccelerationY;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) { pParticle.setAcceleration(mAccelerationX, mAccelerationY); }
}

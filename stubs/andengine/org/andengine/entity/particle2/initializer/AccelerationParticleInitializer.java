// Stand-in for AndEngine's AccelerationParticleInitializer: a fixed acceleration in pixels per second squared.
package org.andengine.entity.particle2.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

public class AccelerationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mAccelerationX;
	private final float mAccelerationY;

	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
		this.mAccelerationX = pAccelerationX;
		this.mAccelerationY = pAccelerationY;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.setAcceleration(this.mAccelerationX, this.mAccelerationY);
	}
}

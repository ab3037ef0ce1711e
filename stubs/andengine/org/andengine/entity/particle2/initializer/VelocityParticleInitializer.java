// Stand-in for the particle2 VelocityParticleInitializer: a speed and a direction in degrees (90 = up), each picked from its range.
package org.andengine.entity.particle2.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinSpeed;
	private final float mMaxSpeed;
	private final float mMinAngle;
	private final float mMaxAngle;

	public VelocityParticleInitializer(final float pMinSpeed, final float pMaxSpeed, final float pMinAngle, final float pMaxAngle) {
		this.mMinSpeed = pMinSpeed;
		this.mMaxSpeed = pMaxSpeed;
		this.mMinAngle = pMinAngle;
		this.mMaxAngle = pMaxAngle;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		final float speed = this.mMinSpeed + (float) Math.random() * (this.mMaxSpeed - this.mMinSpeed);
		final double angle = Math.toRadians(this.mMinAngle + Math.random() * (this.mMaxAngle - this.mMinAngle));
		pParticle.setVelocity((float) Math.cos(angle) * speed, -(float) Math.sin(angle) * speed);
	}
}

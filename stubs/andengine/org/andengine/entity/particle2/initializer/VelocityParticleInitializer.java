// Stand-in for the particle2 VelocityParticleInitializer: a speed and a direction in degrees (90 = up), each picked from its range.
package org.andengine.entity.particle2.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinSpeed;
	private final float mMaxSpeed;
	private final float mMinAngle;
	private final float mMaxAngle;

	public VelocityParticleInitializer(float pMinSpeed, float pMaxSpeed, float pMinAngle, float pMaxAngle) {
		mMinSpeed = pMinSpeed;
		mMaxSpeed = pMaxSpeed;
		mMinAngle = pMinAngle;
		mMaxAngle = pMaxAngle;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		float speed = mMinSpeed + (float) Math.random() * (mMaxSpeed - mMinSpeed);
		double angle = Math.toRadians(mMinAngle + Math.random() * (mMaxAngle - mMinAngle));
		pParticle.setVelocity((float) Math.cos(angle) * speed, -(float) Math.sin(angle) * speed);
	}
}

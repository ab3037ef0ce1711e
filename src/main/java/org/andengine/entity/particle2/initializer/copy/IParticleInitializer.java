/*
 * Hook that a particle system calls to set up each newly spawned Particle.
 */
package org.andengine.entity.particle2.initializer.copy;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

/**
 * Called once for each particle when it is spawned.
 */
public interface IParticleInitializer<T extends IEntity> {
	public abstract void onInitializeParticle(final Particle<T> pParticle);
}

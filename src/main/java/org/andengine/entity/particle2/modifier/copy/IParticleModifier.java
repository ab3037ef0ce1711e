/*
 * Declares a particle initializer that also gets a per-update callback, so one object can set a
 * particle up once and then act on it on each onUpdateParticle call.
 */
package org.andengine.entity.particle2.modifier.copy;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;
import org.andengine.entity.particle2.initializer.copy.IParticleInitializer;

public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T> {
	// ===========================================================
	// Constants
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

	public abstract void onUpdateParticle(final Particle<T> pParticle);
}

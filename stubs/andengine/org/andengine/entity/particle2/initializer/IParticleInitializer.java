// Stand-in for AndEngine's IParticleInitializer: sets a particle up when it is spawned.
package org.andengine.entity.particle2.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

public interface IParticleInitializer<T extends IEntity> {
	public void onInitializeParticle(Particle<T> pParticle);
}

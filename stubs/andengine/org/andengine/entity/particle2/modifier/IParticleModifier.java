// Stand-in for AndEngine's IParticleModifier: changes a particle on each update.
package org.andengine.entity.particle2.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;
import org.andengine.entity.particle2.initializer.IParticleInitializer;

public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T> {
	public void onUpdateParticle(Particle<T> pParticle);
}

// Stand-in for AndEngine's BlendFunctionParticleInitializer (no renderer): the blend function would be given to each particle sprite; nothing is drawn, so it is dropped.
package org.andengine.entity.particle2.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(int pBlendFunctionSource, int pBlendFunctionDestination) { }

	@Override
	public void onInitializeParticle(Particle<T> pParticle) { }
}

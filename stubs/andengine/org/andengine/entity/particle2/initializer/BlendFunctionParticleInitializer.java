// Stand-in for AndEngine's BlendFunctionParticleInitializer: gives each particle sprite the blend function.
package org.andengine.entity.particle2.initializer;

import org.andengine.entity.particle2.Particle;
import org.andengine.entity.sprite.Sprite;

public class BlendFunctionParticleInitializer<T extends Sprite> implements IParticleInitializer<T> {
	private final int mBlendFunctionSource;
	private final int mBlendFunctionDestination;

	public BlendFunctionParticleInitializer(int pBlendFunctionSource, int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}

	@Override
	public void onInitializeParticle(Particle<T> pParticle) { pParticle.getEntity().setBlendFunction(mBlendFunctionSource, mBlendFunctionDestination); }
}

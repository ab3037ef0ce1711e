// Stand-in for AndEngine's IParticleEmitter: where the next particle starts.
package org.andengine.entity.particle2.emitter;

public interface IParticleEmitter {
	/** Writes the spawn point into pOffset[0] and pOffset[1]. */
	public void getPositionOffset(float[] pOffset);
}

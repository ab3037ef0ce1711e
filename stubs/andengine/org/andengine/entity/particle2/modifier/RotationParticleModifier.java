// Stand-in for the particle2 RotationParticleModifier: the rotation in degrees goes from a start to an end value over the particle's life.
package org.andengine.entity.particle2.modifier;

import org.andengine.entity.IEntity;

public class RotationParticleModifier<T extends IEntity> extends BaseSpanParticleModifier<T> {
	public RotationParticleModifier(float pMinFrom, float pMaxFrom, float pMinTo, float pMaxTo) { super(pMinFrom, pMaxFrom, pMinTo, pMaxTo); }
	@Override
	protected void onSetValue(T pEntity, float pValue) { pEntity.setRotation(pValue); }
}

// Stand-in for the particle2 ScaleParticleModifier: the scale goes from a start to an end value over the particle's life.
package org.andengine.entity.particle2.modifier;

import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> extends BaseSpanParticleModifier<T> {
	public ScaleParticleModifier(float pMinFrom, float pMaxFrom, float pMinTo, float pMaxTo) { super(pMinFrom, pMaxFrom, pMinTo, pMaxTo); }
	@Override
	protected void onSetValue(T pEntity, float pValue) { pEntity.setScale(pValue); }
}

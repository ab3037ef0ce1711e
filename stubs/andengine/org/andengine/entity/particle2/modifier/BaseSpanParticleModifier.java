// Stand-in helper for the particle2 modifiers: a start and an end value, each picked from its range, spanned over the particle's life.
package org.andengine.entity.particle2.modifier;

import java.util.WeakHashMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.Particle;

public abstract class BaseSpanParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	private final float mMinFrom;
	private final float mMaxFrom;
	private final float mMinTo;
	private final float mMaxTo;
	private final WeakHashMap<Particle<T>, float[]> mSpans = new WeakHashMap<Particle<T>, float[]>();

	public BaseSpanParticleModifier(float pMinFrom, float pMaxFrom, float pMinTo, float pMaxTo) {
		mMinFrom = pMinFrom;
		mMaxFrom = pMaxFrom;
		mMinTo = pMinTo;
		mMaxTo = pMaxTo;
	}

	protected abstract void onSetValue(T pEntity, float pValue);

	@Override
	public void onInitializeParticle(Particle<T> pParticle) {
		float from = mMinFrom + (float) Math.random() * (mMaxFrom - mMinFrom);
		float to = mMinTo + (float) Math.random() * (mMaxTo - mMinTo);
		mSpans.put(pParticle, new float[] { from, to });
		onSetValue(pParticle.getEntity(), from);
	}

	/** Without an expire time the particle keeps its start value. */
	@Override
	public void onUpdateParticle(Particle<T> pParticle) {
		float[] span = mSpans.get(pParticle);
		float expireTime = pParticle.getExpireTime();
		float progress = (expireTime > 0) ? Math.min(1, pParticle.getLifeTime() / expireTime) : 0;
		onSetValue(pParticle.getEntity(), span[0] + (span[1] - span[0]) * progress);
	}
}

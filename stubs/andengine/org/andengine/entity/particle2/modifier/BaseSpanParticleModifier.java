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

	public BaseSpanParticleModifier(final float pMinFrom, final float pMaxFrom, final float pMinTo, final float pMaxTo) {
		this.mMinFrom = pMinFrom;
		this.mMaxFrom = pMaxFrom;
		this.mMinTo = pMinTo;
		this.mMaxTo = pMaxTo;
	}

	protected abstract void onSetValue(final T pEntity, final float pValue);

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		final float from = this.mMinFrom + (float) Math.random() * (this.mMaxFrom - this.mMinFrom);
		final float to = this.mMinTo + (float) Math.random() * (this.mMaxTo - this.mMinTo);
		this.mSpans.put(pParticle, new float[] { from, to });
		this.onSetValue(pParticle.getEntity(), from);
	}

	/** Without an expire time the particle keeps its start value. */
	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		final float[] span = this.mSpans.get(pParticle);
		final float expireTime = pParticle.getExpireTime();
		final float progress = (expireTime > 0) ? Math.min(1, pParticle.getLifeTime() / expireTime) : 0;
		this.onSetValue(pParticle.getEntity(), span[0] + (span[1] - span[0]) * progress);
	}
}

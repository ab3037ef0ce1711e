// Stand-in for AndEngine's ParticleSystem (no renderer): spawns particles as children at the emitter's rate and steps them.
package org.andengine.entity.particle2;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.emitter.IParticleEmitter;
import org.andengine.entity.particle2.initializer.IParticleInitializer;
import org.andengine.entity.particle2.modifier.IParticleModifier;

public abstract class ParticleSystem<T extends IEntity> extends Entity {
	/** Seconds of spawning; -1 spawns for ever. */
	public float duration = -1;
	/** Once the duration ran out and the last particle expired, the system detaches itself. */
	public boolean autoRemoveOnFinish;

	protected final IParticleEmitter mParticleEmitter;
	protected final float mRateMinimum;
	protected final float mRateMaximum;
	protected final int mParticlesMaximum;
	protected final ArrayList<Particle<T>> mParticles = new ArrayList<Particle<T>>();
	protected final ArrayList<IParticleInitializer<T>> mParticleInitializers = new ArrayList<IParticleInitializer<T>>();
	protected final ArrayList<IParticleModifier<T>> mParticleModifiers = new ArrayList<IParticleModifier<T>>();
	private float mParticlesDueToSpawn;
	private float mElapsed;
	private final float[] mSpawnPosition = new float[2];

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum) {
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
	}

	/** A new particle entity whose spawn point is pX/pY. */
	protected abstract T onCreateEntity(final float pX, final float pY);

	public IParticleEmitter getParticleEmitter() {
		return this.mParticleEmitter;
	}

	public int getParticleCount() {
		return this.mParticles.size();
	}

	public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
		this.mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier<T> pParticleModifier) {
		this.mParticleModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		this.mElapsed += pSecondsElapsed;

		for(int i = this.mParticles.size() - 1; i >= 0; i--) {
			final Particle<T> particle = this.mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for(final IParticleModifier<T> modifier : this.mParticleModifiers) {
				modifier.onUpdateParticle(particle);
			}
			if(particle.isExpired()) {
				this.mParticles.remove(i);
				this.detachChild(particle.getEntity());
			}
		}

		final boolean finished = this.duration != -1 && this.mElapsed >= this.duration;
		if(!finished) {
			final float rate = this.mRateMinimum + (float) Math.random() * (this.mRateMaximum - this.mRateMinimum);
			this.mParticlesDueToSpawn = Math.min(this.mParticlesDueToSpawn + rate * pSecondsElapsed, this.mParticlesMaximum);
			final int count = Math.min((int) this.mParticlesDueToSpawn, this.mParticlesMaximum - this.mParticles.size());
			this.mParticlesDueToSpawn -= (int) this.mParticlesDueToSpawn;
			for(int i = 0; i < count; i++) {
				this.spawnParticle();
			}
		} else if(this.autoRemoveOnFinish && this.mParticles.isEmpty()) {
			this.detachSelf();
		}
	}

	private void spawnParticle() {
		this.mParticleEmitter.getPositionOffset(this.mSpawnPosition);
		final Particle<T> particle = new Particle<T>(this.onCreateEntity(this.mSpawnPosition[0], this.mSpawnPosition[1]));
		for(final IParticleInitializer<T> initializer : this.mParticleInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for(final IParticleModifier<T> modifier : this.mParticleModifiers) {
			modifier.onInitializeParticle(particle);
		}
		this.mParticles.add(particle);
		this.attachChild(particle.getEntity());
	}
}

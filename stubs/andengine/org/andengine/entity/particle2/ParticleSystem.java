// Stand-in for AndEngine's ParticleSystem (no renderer): spawns particles as children at the emitter's rate and steps them.
package org.andengine.entity.particle2;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.emitter.BaseParticleEmitter;
import org.andengine.entity.particle2.initializer.IParticleInitializer;
import org.andengine.entity.particle2.modifier.IParticleModifier;

public abstract class ParticleSystem<T extends IEntity> extends Entity {
	/** Seconds of spawning; -1 spawns for ever. */
	public float duration = -1;
	/** Once the duration ran out and the last particle expired, the system detaches itself. */
	public boolean autoRemoveOnFinish;

	protected final BaseParticleEmitter mParticleEmitter;
	protected final float mRateMinimum;
	protected final float mRateMaximum;
	protected final int mParticlesMaximum;
	protected final ArrayList<Particle<T>> mParticles = new ArrayList<Particle<T>>();
	protected final ArrayList<IParticleInitializer<T>> mParticleInitializers = new ArrayList<IParticleInitializer<T>>();
	protected final ArrayList<IParticleModifier<T>> mParticleModifiers = new ArrayList<IParticleModifier<T>>();
	private float mParticlesDueToSpawn;
	private float mElapsed;
	private final float[] mSpawnPosition = new float[2];

	public ParticleSystem(BaseParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum) {
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
	}

	/** A new particle entity whose spawn point is pX/pY. */
	protected abstract T onCreateEntity(float pX, float pY);

	public BaseParticleEmitter getParticleEmitter() { return mParticleEmitter; }
	public void addParticleInitializer(IParticleInitializer<T> pParticleInitializer) { mParticleInitializers.add(pParticleInitializer); }
	public void addParticleModifier(IParticleModifier<T> pParticleModifier) { mParticleModifiers.add(pParticleModifier); }

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		mElapsed += pSecondsElapsed;

		for(int i = mParticles.size() - 1; i >= 0; i--) {
			Particle<T> particle = mParticles.get(i);
			particle.onUpdate(pSecondsElapsed);
			for(IParticleModifier<T> modifier : mParticleModifiers) {
				modifier.onUpdateParticle(particle);
			}
			if(particle.isExpired()) {
				mParticles.remove(i);
				detachChild(particle.getEntity());
			}
		}

		boolean finished = duration != -1 && mElapsed >= duration;
		if(!finished) {
			float rate = mRateMinimum + (float) Math.random() * (mRateMaximum - mRateMinimum);
			mParticlesDueToSpawn = Math.min(mParticlesDueToSpawn + rate * pSecondsElapsed, mParticlesMaximum);
			int count = Math.min((int) mParticlesDueToSpawn, mParticlesMaximum - mParticles.size());
			mParticlesDueToSpawn -= (int) mParticlesDueToSpawn;
			for(int i = 0; i < count; i++) {
				spawnParticle();
			}
		} else if(autoRemoveOnFinish && mParticles.isEmpty()) {
			detachSelf();
		}
	}

	private void spawnParticle() {
		mParticleEmitter.getPositionOffset(mSpawnPosition);
		Particle<T> particle = new Particle<T>(onCreateEntity(mSpawnPosition[0], mSpawnPosition[1]));
		for(IParticleInitializer<T> initializer : mParticleInitializers) {
			initializer.onInitializeParticle(particle);
		}
		for(IParticleModifier<T> modifier : mParticleModifiers) {
			modifier.onInitializeParticle(particle);
		}
		mParticles.add(particle);
		// Each spawn creates a new Particle and attaches its entity as a child of this system.
		// AndEngine instead keeps particles out of the child list, updates and draws them itself,
		// and reuses expired Particle objects.
		attachChild(particle.getEntity());
	}
}

// Stand-in for AndEngine's BaseDurationModifier (no renderer): a modifier that runs for a fixed number of seconds.
package org.andengine.util.modifier;

public abstract class BaseDurationModifier<T> extends BaseModifier<T> {
	private float mSecondsElapsed;
	protected final float mDuration;
	private boolean mStarted;

	public BaseDurationModifier(float pDuration) {
		mDuration = pDuration;
	}

	public BaseDurationModifier(float pDuration, IModifierListener<T> pModifierListener) {
		super(pModifierListener);
		mDuration = pDuration;
	}

	public float getSecondsElapsed() { return mSecondsElapsed; }
	public float getDuration() { return mDuration; }

	protected abstract void onManagedInitialize(T pItem);
	protected abstract void onManagedUpdate(float pSecondsElapsed, T pItem);

	/** Uses at most the seconds left of the duration and returns them; finishes once the duration has passed. */
	@Override
	public float onUpdate(float pSecondsElapsed, T pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onManagedInitialize(pItem);
			onModifierStarted(pItem);
		}
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		onManagedUpdate(used, pItem);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		mFinished = false;
		mStarted = false;
		mSecondsElapsed = 0;
	}
}

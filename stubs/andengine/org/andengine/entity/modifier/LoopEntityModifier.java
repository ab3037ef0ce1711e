// Stand-in for AndEngine's LoopEntityModifier (no renderer): runs a modifier again and again, a number of times or (-1) for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;
	private float mSecondsElapsed;
	private boolean mStarted;

	public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount) {
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(mEntityModifier.deepCopy(), mLoopCount);
	}

	public float getSecondsElapsed() { return mSecondsElapsed; }

	public float getDuration() {
		return mLoopCount == -1 ? -1 : mEntityModifier.getDuration() * mLoopCount;
	}

	/** A pass that takes no time runs at most once per update, so a zero-length loop cannot spin. */
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pEntity);
		}
		float remaining = pSecondsElapsed;
		float used;
		do {
			used = mEntityModifier.onUpdate(remaining, pEntity);
			remaining -= used;
			if (!mEntityModifier.isFinished()) {
				break;
			}
			mLoop++;
			if (mLoopCount != -1 && mLoop >= mLoopCount) {
				mFinished = true;
				onModifierFinished(pEntity);
			} else {
				mEntityModifier.reset();
			}
		} while (!mFinished && remaining > 0 && used > 0);
		mSecondsElapsed += pSecondsElapsed - remaining;
		return pSecondsElapsed - remaining;
	}

	public void reset() {
		mFinished = false;
		mStarted = false;
		mLoop = 0;
		mSecondsElapsed = 0;
		mEntityModifier.reset();
	}
}

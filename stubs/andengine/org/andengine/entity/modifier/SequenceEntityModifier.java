// Stand-in for AndEngine's SequenceEntityModifier (no renderer): runs its modifiers one after another, passing on the time left over.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private final IEntityModifier[] mSubModifiers;
	private int mCurrentIndex;
	private float mSecondsElapsed;
	private boolean mStarted;

	/**
	 * An empty list is accepted here and the sequence finishes on its first update; AndEngine's
	 * SequenceModifier throws IllegalArgumentException for an empty list.
	 */
	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		mSubModifiers = pEntityModifiers;
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		IEntityModifier[] copies = new IEntityModifier[mSubModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = mSubModifiers[i].deepCopy();
		}
		return new SequenceEntityModifier(copies);
	}

	public float getSecondsElapsed() { return mSecondsElapsed; }

	public float getDuration() {
		float duration = 0;
		for (IEntityModifier modifier : mSubModifiers) {
			duration += modifier.getDuration();
		}
		return duration;
	}

	/** Zero-length steps run at once; a step that does not finish has used all the time given. */
	public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pEntity);
		}
		float remaining = pSecondsElapsed;
		while (mCurrentIndex < mSubModifiers.length) {
			IEntityModifier current = mSubModifiers[mCurrentIndex];
			remaining -= current.onUpdate(remaining, pEntity);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		mSecondsElapsed += pSecondsElapsed - remaining;
		if (mCurrentIndex == mSubModifiers.length) {
			mFinished = true;
			onModifierFinished(pEntity);
		}
		return pSecondsElapsed - remaining;
	}

	public void reset() {
		mFinished = false;
		mStarted = false;
		mCurrentIndex = 0;
		mSecondsElapsed = 0;
		for (IEntityModifier modifier : mSubModifiers) {
			modifier.reset();
		}
	}
}

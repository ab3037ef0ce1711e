// Stand-in for AndEngine's BaseSingleValueSpanModifier (no renderer): moves one value from a start to an end over the duration, eased.
package org.andengine.util.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseSingleValueSpanModifier<T> extends BaseDurationModifier<T> {
	protected final float mFromValue;
	protected final float mValueSpan;
	protected final IEaseFunction mEaseFunction;

	public BaseSingleValueSpanModifier(float pDuration, float pFromValue, float pToValue, IModifierListener<T> pModifierListener, IEaseFunction pEaseFunction) {
		super(pDuration, pModifierListener);
		mFromValue = pFromValue;
		mValueSpan = pToValue - pFromValue;
		mEaseFunction = pEaseFunction;
	}

	protected BaseSingleValueSpanModifier(BaseSingleValueSpanModifier<T> pModifier) {
		this(pModifier.mDuration, pModifier.mFromValue, pModifier.mFromValue + pModifier.mValueSpan, null, pModifier.mEaseFunction);
	}

	protected abstract void onSetInitialValue(T pItem, float pValue);
	protected abstract void onSetValue(T pItem, float pPercentageDone, float pValue);

	@Override
	protected void onManagedInitialize(T pItem) {
		onSetInitialValue(pItem, mFromValue);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, T pItem) {
		float percentageDone = mEaseFunction.getPercentage(getSecondsElapsed(), mDuration);
		onSetValue(pItem, percentageDone, mFromValue + percentageDone * mValueSpan);
	}
}

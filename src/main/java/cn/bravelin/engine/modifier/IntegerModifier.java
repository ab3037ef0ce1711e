/*
 * Casts the modified entity to UILabel and writes the rounded number as its text, both at the
 * start and on every step.
 */
package cn.bravelin.engine.modifier;

import cn.bravelin.engine.ui.UILabel;

import org.andengine.entity.IEntity;

/**
 * NumberModifier that shows whole numbers (rounded), e.g. 0 to 120 over 0.8 s ends on "120".
 */
public class IntegerModifier extends NumberModifier {

	public IntegerModifier(float pDuration, float pFromNumber, float pToNumber) {
		super(pDuration, pFromNumber, pToNumber);
	}

	/**
	 * Used by deepCopy, so the copy keeps this one's duration and range.
	 */
	protected IntegerModifier(final IntegerModifier pIntegerModifier) {
		super(pIntegerModifier);
	}

	@Override
	public IntegerModifier deepCopy() {
		return new IntegerModifier(this);
	}

	/**
	 * Math.round(float) returns an int, so this calls setText(int). For example, 119.6 shows "120"
	 * and 0.4 shows "0".
	 */
	@Override
	protected void onSetInitialValue(final IEntity pEntity, final float pNumber) {
		((UILabel) pEntity).setText(Math.round(pNumber));
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentageDone, final float pNumber) {
		((UILabel) pEntity).setText(Math.round(pNumber));
	}
}

/*
 * Animates a number shown on a UILabel over a duration. The engine's single-value span modifier
 * interpolates from the start value to the end value through an ease function, and each step
 * writes prefix + number + suffix into the label. The convenience constructors fill in defaults
 * (empty affixes, no listener, linear easing), and all of them funnel into the full constructor.
 * The target entity must be a UILabel, because both value hooks cast to it.
 */
package cn.bravelin.engine.modifier;

import cn.bravelin.engine.ui.UILabel;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SingleValueSpanEntityModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public class NumberModifier extends SingleValueSpanEntityModifier {
	protected String mPreText = "";
	protected String mPostText = "";

	public NumberModifier(final float pDuration, final float pFromNumber,
			final float pToNumber, String preText, String postText,
			final IEntityModifier.IEntityModifierListener pEntityModifierListener,
			final IEaseFunction pEaseFunction) {
		super(pDuration, pFromNumber, pToNumber, pEntityModifierListener,
				pEaseFunction);
		mPreText = preText;
		mPostText = postText;
	}

	/**
	 * Used by deepCopy; carries the affixes over so a copy renders the same text as the original.
	 */
	protected NumberModifier(final NumberModifier pNumberModifier) {
		super(pNumberModifier);
		mPreText = pNumberModifier.mPreText;
		mPostText = pNumberModifier.mPostText;
	}

	public NumberModifier(float pDuration, float pFromNumber, float pToNumber) {
		this(pDuration, pFromNumber, pToNumber, "", "");
	}

	public NumberModifier(float pDuration, float pFromNumber, float pToNumber,
			String preText, String postText) {
		this(pDuration, pFromNumber, pToNumber, preText, postText, null,
				EaseLinear.getInstance());
	}

	public NumberModifier(float pDuration, float pFromNumber, float pToNumber,
			String preText, String postText, IEaseFunction pEaseFunction) {
		this(pDuration, pFromNumber, pToNumber, preText, postText, null,
				pEaseFunction);
	}

	public NumberModifier(float pDuration, float pFromNumber, float pToNumber,
			String preText, String postText,
			IEntityModifier.IEntityModifierListener pEntityModifierListener) {
		this(pDuration, pFromNumber, pToNumber, preText, postText,
				pEntityModifierListener, EaseLinear.getInstance());
	}

	@Override
	public NumberModifier deepCopy() {
		return new NumberModifier(this);
	}

	@Override
	protected void onSetInitialValue(final IEntity pEntity,
			final float pNumber) {
		UILabel label = (UILabel) pEntity;
		// The float is concatenated as is, so it always shows a decimal part: with preText "Score
		// " and an empty postText, halfway through a linear run from 0 to 10 the label reads
		// "Score 5.0".
		label.setText(mPreText + pNumber + mPostText);
	}

	@Override
	protected void onSetValue(final IEntity pEntity,
			final float pPercentageDone, final float pNumber) {
		UILabel label = (UILabel) pEntity;
		label.setText(mPreText + pNumber + mPostText);
	}

}

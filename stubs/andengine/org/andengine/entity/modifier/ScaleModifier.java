// Stand-in for AndEngine's ScaleModifier (no renderer): tweens an entity's scale, both axes alike.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, pFromScale, pToScale, null);
	}

	protected ScaleModifier(ScaleModifier pScaleModifier) {
		super(pScaleModifier);
	}

	@Override
	public ScaleModifier deepCopy() {
		return new ScaleModifier(this);
	}

	@Override
	protected void onSetInitialValue(IEntity pEntity, float pScale) {
		pEntity.setScale(pScale);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentageDone, float pScale) {
		pEntity.setScale(pScale);
	}
}

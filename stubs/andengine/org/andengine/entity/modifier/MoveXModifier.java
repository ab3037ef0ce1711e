// Stand-in for AndEngine's MoveXModifier (no renderer): tweens an entity's x.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends SingleValueSpanEntityModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, null, pEaseFunction);
	}

	protected MoveXModifier(MoveXModifier pMoveXModifier) {
		super(pMoveXModifier);
	}

	@Override
	public MoveXModifier deepCopy() {
		return new MoveXModifier(this);
	}

	@Override
	protected void onSetInitialValue(IEntity pEntity, float pX) {
		pEntity.setX(pX);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pPercentageDone, float pX) {
		pEntity.setX(pX);
	}
}

// Stand-in for AndEngine's DelayModifier (no renderer): waits its duration and changes nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public class DelayModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration);
	}

	@Override
	public DelayModifier deepCopy() {
		return new DelayModifier(mDuration);
	}

	@Override
	protected void onManagedInitialize(IEntity pEntity) {
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pEntity) {
	}
}

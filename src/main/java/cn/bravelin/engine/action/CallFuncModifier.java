/*
 * Zero-length AndEngine entity modifier that runs the actions described by an ActionObj's JSON
 * whenever it is updated. It sends the event string to the handler, then applies the offset values
 * and then the set values to the view through UtilAction.
 */
package cn.bravelin.engine.action;

import cn.bravelin.engine.utils.Bug;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.IModifier;
import org.json.JSONException;

public class CallFuncModifier extends BaseModifier<IEntity> implements IEntityModifier {
	private ActionObj	actionObj;

	public CallFuncModifier(ActionObj actionObj) {
		this.actionObj = actionObj;
	}

	/**
	 * The copy shares the same ActionObj.
	 */
	@Override
	public CallFuncModifier deepCopy() throws IModifier.DeepCopyNotSupportedException {
		return new CallFuncModifier(this.actionObj);
	}

	@Override
	public float getSecondsElapsed() {
		return 0;
	}

	@Override
	public float getDuration() {
		return 0;
	}

	/**
	 * Fires start and finish in one call and returns 0, reporting that none of the elapsed time
	 * was used.
	 */
	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		onModifierStarted(pItem);
		onModifierFinished(pItem);
		return 0f;
	}

	/**
	 * Clearing mFinished lets the same instance fire again.
	 */
	@Override
	public void reset() {
		mFinished = false;
	}

	@Override
	protected void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
		// A JSONException skips the remaining steps, yet mFinished is still set afterwards.
		try {
			if (actionObj.json.has("event") && actionObj.handler != null) {
				actionObj.handler.handleMessage(actionObj.json.getString("event"));
			}
			if (actionObj.json.has("offset")) {
				UtilAction.setOffset(actionObj.view, actionObj.json.getJSONObject("offset"));
			}
			if (actionObj.json.has("set")) {
				UtilAction.setSet(actionObj.view, actionObj.json.getJSONObject("set"));
			}
		} catch (JSONException e) {
			Bug.e("CallFuncModifier::callFunc>>" + e);
		}
		mFinished = true;
	}
}

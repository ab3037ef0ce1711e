/*
 * Bundles a message handler, an optional JSON action description and the target entity for
 * CallFuncModifier; the two-argument constructor leaves json null.
 */
package cn.bravelin.engine.action;

import org.andengine.entity.Entity;
import org.json.JSONObject;

class ActionObj {
	public UtilAction.IHandler handler;
	public JSONObject json;
	public Entity view;

	ActionObj(UtilAction.IHandler pHanlder, Entity pView) {
		handler = pHanlder;
		view = pView;
	}

	ActionObj(UtilAction.IHandler pHanlder, JSONObject pJson, Entity pView) {
		handler = pHanlder;
		json = pJson;
		view = pView;
	}
}

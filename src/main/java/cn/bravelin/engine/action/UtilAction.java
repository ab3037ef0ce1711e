/*
 * Turns each step into an optional DelayModifier followed by a CallFuncModifier that wraps an
 * ActionObj holding the handler, the step and the view. The whole chain runs as one
 * SequenceEntityModifier on the view. setOffset and setSet change the view's position and
 * properties from a step's "offset" and "set" objects.
 */
package cn.bravelin.engine.action;

import cn.bravelin.engine.ui.UIView;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a UI node's "action": {"steps": [step, ...]}. Steps run one after another; each waits its
 * "duration" in seconds (default 0), then applies, in this order, its "event" (a string passed to
 * the handler), "offset" ({"x", "y"} added to the position) and "set" (any of "x", "y", "alpha",
 * "visible", "scale", "rotation").
 */
public class UtilAction {
	public interface IHandler {
		void handleMessage(String message);
	}

	public static void runAction(UIView view, JSONObject action, IHandler handler) throws JSONException {
		// A missing "steps" array throws JSONException before anything is registered.
		JSONArray steps = action.getJSONArray("steps");
		ArrayList<IEntityModifier> modifiers = new ArrayList<IEntityModifier>();
		for (int i = 0; i < steps.length(); i++) {
			JSONObject step = steps.getJSONObject(i);
			float duration = (float) step.optDouble("duration", 0);
			// A zero or negative duration adds no delay. For example, durations 0.5, 0, 1 build
			// Delay(0.5), Call, Call, Delay(1), Call.
			if (duration > 0) {
				modifiers.add(new DelayModifier(duration));
			}
			modifiers.add(new CallFuncModifier(new ActionObj(handler, step, view)));
		}
		// Each call registers a separate sequence, so two runAction calls on one view run side by
		// side.
		view.registerEntityModifier(new SequenceEntityModifier(modifiers.toArray(new IEntityModifier[0])));
	}

	public static void setOffset(Entity view, JSONObject offset) {
		// A missing "x" or "y" counts as 0, so {"y": 10} moves the view 10 down and keeps its x.
		view.setPosition(view.getX() + (float) offset.optDouble("x", 0), view.getY() + (float) offset.optDouble("y", 0));
	}

	/**
	 * Only keys that are present are changed; setScale sets both axes. A present key with a wrong
	 * type makes getDouble or getBoolean throw JSONException, which leaves the keys after it
	 * unapplied.
	 */
	public static void setSet(Entity view, JSONObject set) throws JSONException {
		if (set.has("x")) {
			view.setX((float) set.getDouble("x"));
		}
		if (set.has("y")) {
			view.setY((float) set.getDouble("y"));
		}
		if (set.has("alpha")) {
			view.setAlpha((float) set.getDouble("alpha"));
		}
		if (set.has("visible")) {
			view.setVisible(set.getBoolean("visible"));
		}
		if (set.has("scale")) {
			view.setScale((float) set.getDouble("scale"));
		}
		if (set.has("rotation")) {
			view.setRotation((float) set.getDouble("rotation"));
		}
	}
}

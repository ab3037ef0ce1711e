/*
 * load rebuilds both tables from the parsed array, and getText looks up an id there. Style
 * replacers are cleared by load, so they must be registered after each load to take effect.
 */
package cn.bravelin.engine.utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Locale texts from game123/locale.json, an array of {"id": "...", "value": "...", "style": "..."}
 * ("style" optional). An id may be listed more than once with different styles; the first entry
 * is the one shown, unless a replacer is registered for its style and the id has an entry of the
 * replacing style: registerStyleReplacer("GRAY", "DEMO") shows the "DEMO" entry of each id whose
 * first entry is "GRAY".
 */
public class I18N {
	private static HashMap<String, ArrayList<OLocal>> locals = new HashMap<String, ArrayList<OLocal>>();
	private static HashMap<String, String> styleReplacers = new HashMap<String, String>();

	public static void load(JSONArray p_list) throws JSONException {
		// Clearing styleReplacers here drops any replacer registered before this load.
		locals.clear();
		styleReplacers.clear();
		for (int i = 0; i < p_list.length(); i++) {
			JSONObject item = p_list.getJSONObject(i);
			String id = item.getString("id");
			ArrayList<OLocal> list = locals.get(id);
			if (list == null) {
				list = new ArrayList<OLocal>();
				locals.put(id, list);
			}
			// A missing style is stored as "", while a missing "id" or "value" throws
			// JSONException and stops the load at that item.
			list.add(new OLocal(item.optString("style", ""), item.getString("value")));
		}
	}

	public static void registerStyleReplacer(String p_style, String p_replacer) {
		styleReplacers.put(p_style, p_replacer);
	}

	/**
	 * The text shown for p_id, or p_id itself when it is no locale id.
	 */
	public static String getText(String p_id) {
		ArrayList<OLocal> list = locals.get(p_id);
		if (list == null) {
			// An unknown id is returned unchanged, so plain text passes straight through.
			return p_id;
		}
		// Only the style of the id's first entry picks the replacer.
		String replacer = styleReplacers.get(list.get(0).style);
		if (replacer != null) {
			// The first entry with the replacing style wins. If there is none, the code falls
			// through to the first entry.
			for (OLocal local : list) {
				if (local.style.equals(replacer)) {
					return local.value;
				}
			}
		}
		return list.get(0).value;
	}
}

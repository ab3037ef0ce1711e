/*
 * Reads the shipped pay settings once, in the constructor, and answers lookups from the parsed
 * JSON: plain values by key, pay codes by item id and channel type, and a fresh order id for each
 * order.
 */
package com.pelvenex.wrapper;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * The pay settings that ship with the app in assets/pay.json: string values by key (andName,
 * andProv, andTel, EGAMEID, MM_APPID, MM_APPKEY, UI_TYPE, POINTS, POPUP, POPUP_INSET and the SDK
 * parameters), and an object of pay codes by id per channel type ("uni", "egame", and "mm" if set).
 */
public class ChannelConfig {
	public static final String PATH = "pay.json";

	private JSONObject json;

	public ChannelConfig(Context context) {
		try {
			InputStream in = context.getAssets().open(PATH);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads 4096-byte chunks until read returns -1; the whole file is buffered before it
			// is decoded as UTF-8, so multi-byte characters are never split.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			json = new JSONObject(out.toString("UTF-8"));
		} catch (IOException e) {
			// A missing or unparsable pay.json makes construction throw an unchecked exception.
			throw new RuntimeException(e);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	public String get(String key) {
		return get(key, null);
	}

	public String get(String key, String defaultValue) {
		// The default applies only when the key is absent; a key that is present returns its value
		// as a string.
		return json.has(key) ? json.optString(key) : defaultValue;
	}

	/**
	 * null when the channel type has no code for this id.
	 */
	public String getPayCode(int id, String type) {
		JSONObject codes = json.optJSONObject(type);
		// Ids are stored as string keys: id 5 is looked up as "5".
		if (codes == null || !codes.has(String.valueOf(id))) {
			return null;
		}
		return codes.optString(String.valueOf(id));
	}

	/**
	 * A new trade id for each order (32 hex digits).
	 */
	public String getOrderId() {
		// A 36-character UUID loses its four hyphens, leaving 32 characters.
		return UUID.randomUUID().toString().replace("-", "");
	}
}

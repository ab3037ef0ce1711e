/*
 * Sends a new user name as soon as the object is constructed. It reports back the name from the
 * reply, or a default name when the reply carries none.
 */
package cn.bravelin.p1.model.api.usr;

import cn.bravelin.p1.model.api.BaseAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为用户取名
 * 
 * 
 */
public class Rename extends BaseAPI {
	private IAck cb;
	public String name;

	public Rename(String newName, IAck p_cb) {
		this.url = "/usr/rename";
		this.cb = p_cb;

		this.name = newName;
		this.req();
	}

	@Override
	public void onSuccess(JSONObject p_result) {
		try {
			if (p_result.has("name")) {
				this.cb.onComplete(p_result.getString("name"));
			} else {
				// The fallback name is used when the reply has no "name" key at all.
				this.cb.onComplete("未命名");
			}
		} catch (JSONException e) {
			// A read error is only printed, and the callback is not called.
			e.printStackTrace();
		}
	}

	public static interface IAck {
		public void onComplete(String name);
	}
}

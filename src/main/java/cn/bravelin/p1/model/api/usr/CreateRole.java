/*
 * Creates a user with the given name as soon as the object is constructed. On success it stores
 * the returned token and reports the uid and name to the callback.
 */
package cn.bravelin.p1.model.api.usr;

import cn.bravelin.p1.model.api.BaseAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建用户
 * 
 * 
 */
public class CreateRole extends BaseAPI {
	private IAck cb;
	public String name;
	public String deviceId;
	public String phoneNum;

	public CreateRole(String p_name, IAck p_cb) {
		this.url = "/usr/createRole";
		this.cb = p_cb;

		this.name = p_name;
		this.req();
	}

	@Override
	public void onSuccess(JSONObject p_result) {
		try {
			// The token is stored before the callback runs. If "token" is missing, getString
			// throws and the callback is skipped entirely.
			dc.user.uuid = p_result.getString("token");
			if (p_result.has("uid")) {
				// A reply that has "uid" but no "name" also throws here, which skips the callback.
				this.cb.onComplete(p_result.getInt("uid"), p_result.getString("name"));
			} else {
				// 未命名
				this.cb.onComplete(0, "未命名");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static interface IAck {
		public void onComplete(int uid, String name);
	}
}

/*
 * Sends the config request as soon as the object is constructed. The url is set before req() runs,
 * and the JSON result is handed straight to the callback.
 */
package cn.bravelin.p1.model.api.cfg;

import cn.bravelin.p1.model.api.BaseAPI;

import org.json.JSONObject;

public class NewVersion extends BaseAPI {
	private IAck cb;

	public NewVersion(IAck cb) {
		this.url = "/cfg/NewVersion";
		this.cb = cb;
		this.req();
	}

	@Override
	public void onSuccess(JSONObject result) {
		this.cb.onComplete(result);
	}

	@Override
	public void onFailed(int p_err) {
		// On failure the callback still runs, but with null, so callers must check for null.
		this.cb.onComplete(null);
	}

	public static interface IAck {

		public void onComplete(JSONObject result);
	}

}

/*
 * Submits an OUserResult to the rank service when the object is constructed. The reply's "rank"
 * value is reduced and passed to the callback.
 */
package cn.bravelin.p1.model.api.rank;

import cn.torlefen.c6.vo.OUserResult;
import cn.bravelin.engine.utils.Util;
import cn.bravelin.p1.model.api.BaseAPI;

import org.andengine.util.debug.Debug;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给排行榜提交成绩
 * 
 * 
 */
public class SetResult extends BaseAPI {
	private IAck cb;
	public String key;
	public OUserResult result;

	public SetResult(OUserResult p_result, IAck cb) {
		this.url = "/rank/setResult";
		this.result = p_result;
		// The key is an MD5 of a fixed prefix followed by the score. p_result must therefore be
		// non-null, or this line throws before any request is made.
		this.key = Util.MD5("RANK_SALT_PLACEHOLDER" + this.result.getScore());
		this.cb = cb;
		this.req();
	}

	@Override
	public void onSuccess(JSONObject result) {
		int p_rank = 0;
		try {
			if (result.has("rank")) {
				// Integer division, so a reply rank of 1234 is passed on as 12 and anything below
				// 100 becomes 0.
				p_rank = result.getInt("rank") / 100;
			}
		} catch (JSONException e) {
			Debug.e("API::SetResult>>" + e);
		} finally {
			// Runs in finally, so the callback always fires: 0 when "rank" is missing or
			// unreadable.
			this.cb.onComplete(p_rank);
		}
	}

	@Override
	public void onFailed(int p_err) {
		// Failure is only logged, and the callback is never called on this path.
		Debug.i("onFailed:" + p_err);
	}

	public static interface IAck {
		public void onComplete(int rank);
	}

}

/*
 * Requests the rank list as soon as the object is constructed. It then turns each entry of the
 * response's "list" array into an ORankItem and passes the whole list to the callback.
 */
package cn.bravelin.p1.model.api.rank;

import cn.torlefen.c6.vo.ORankItem;
import cn.bravelin.p1.model.api.BaseAPI;

import java.util.ArrayList;

import org.andengine.util.debug.Debug;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//client->server
public class GetList extends BaseAPI {
	private IAck cb;
	public boolean isTopOrMe;

	/**
	 * Both fields are assigned before req(), because the constructor fires the request
	 * immediately.
	 */
	public GetList(boolean isTopOrMe, IAck cb) {
		this.url = "/rank/getList";
		this.isTopOrMe = isTopOrMe;
		this.cb = cb;
		this.req();
	}

	@Override
	public void onSuccess(JSONObject result) {
		ArrayList<ORankItem> l_ret = new ArrayList<ORankItem>();
		JSONArray l_arr;
		try {
			l_arr = result.getJSONArray("list");
			for (int i = 0; i < l_arr.length(); i++) {
				ORankItem l_item = new ORankItem();
				l_item.unserialize(l_arr.getJSONObject(i));
				l_ret.add(l_item);
			}
		} catch (JSONException e) {
			Debug.e("GetList::onSuccess>>" + e);
		}
		// This line is reached even after a JSONException, so the callback gets whatever items
		// were parsed before the error. That may be an empty list, for example when "list" is
		// missing.
		this.cb.onComplete(l_ret);
	}

	public static interface IAck {

		public void onComplete(ArrayList<ORankItem> list);
	}

}

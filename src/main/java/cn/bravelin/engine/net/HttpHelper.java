/*
 * Static entry points that bundle a URL, an optional JSON body and a callback into a NetObj, then
 * run it on a new background NetTask.
 */
package cn.bravelin.engine.net;

import org.json.JSONObject;

public class HttpHelper {
	public static void request(String p_url, IHttpCallback p_cb) {
		request(p_url, null, p_cb);
	}

	public static void request(String p_url, JSONObject p_sendObj,
			IHttpCallback p_cb) {
		NetObj l_obj = new NetObj(p_url, p_sendObj, p_cb);
		new NetTask().execute(l_obj);
	}
}

/*
 * Request state handed to NetTask; afterwards err holds the code and sendObj holds the result.
 */
package cn.bravelin.engine.net;

import org.json.JSONObject;

class NetObj {
	String url;
	JSONObject sendObj;
	IHttpCallback cb;
	int err;

	public NetObj(String url, JSONObject sendObj, IHttpCallback cb) {
		this.url = url;
		this.sendObj = sendObj;
		this.cb = cb;
	}
}

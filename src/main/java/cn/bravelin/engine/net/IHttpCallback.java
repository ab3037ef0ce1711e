/*
 * Receives a finished request's error code and result JSON object.
 */
package cn.bravelin.engine.net;

import org.json.JSONObject;

public interface IHttpCallback {
	public abstract void ack(int err, JSONObject result);
}

/*
 * req serializes this object, adds the player's token, and posts it to App.DEFAULT_SERVER plus
 * url. The callback routes err 0 to onSuccess and any other code to onFailed, which subclasses
 * override.
 */
package cn.bravelin.p1.model.api;

import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.bravelin.engine.App;
import cn.bravelin.engine.core.BaseVo;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.net.HttpHelper;
import cn.bravelin.engine.net.IHttpCallback;
import cn.bravelin.engine.utils.Bug;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口基类：子类的 public 字段就是请求内容，自己的字段不公开以免被发送
 */
public class BaseAPI extends BaseVo {
	/**
	 * Subclasses must set url before req; it is appended to App.DEFAULT_SERVER.
	 */
	protected String url;
	protected Model dc = Model.instance;

	public void req() {
		JSONObject body = serialize();
		try {
			// 服务器用 token 识别玩家
			if (dc != null && dc.user.uuid != null) {
				// The token is added only when the model and its uuid exist. A failure to put it
				// is logged, and the request is still sent.
				body.put("token", dc.user.uuid);
			}
		} catch (JSONException e) {
			Bug.e("BaseAPI::req>>" + e);
		}
		HttpHelper.request(App.DEFAULT_SERVER + url, body, new IHttpCallback() {
			@Override
			public void ack(int err, JSONObject result) {
				if (err == 0) {
					onSuccess(result);
				} else {
					onFailed(err);
				}
			}
		});
	}

	/**
	 * Does nothing by default; subclasses that need the server's reply override it.
	 */
	public void onSuccess(JSONObject result) {
	}

	/**
	 * -1 为网络错误，其他为服务器返回的错误
	 */
	public void onFailed(int err) {
		// The error code goes along as the notification payload.
		Notification.send(err == -1 ? Ntf.ERROR_NETWORK : Ntf.ERROR_SERVER, err);
	}
}

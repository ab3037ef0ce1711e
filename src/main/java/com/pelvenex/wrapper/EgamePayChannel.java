/*
 * Routes payments to the EgamePay SDK. init registers the context with the SDK and wraps the
 * caller's callback in an EgamePayCallback. pay sends a tools alias in the extra map, and pause
 * and resume go to EgameAgent.
 */
package com.pelvenex.wrapper;

import android.content.Context;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import java.util.HashMap;

public class EgamePayChannel extends PayChannel {

	private Context context;
	private ChannelConfig config;
	private EgamePayListener payListener;

	@Override
	public void init(Context context, ChannelConfig config,
			PayCallback iPayCallback) {
		Log.d("ORDER", "telecom init");
		this.context = context;
		this.config = config;
		EgamePay.init(context);
		payListener = new EgamePayCallback(this, iPayCallback);
		status = 1;
	}

	@Override
	public void pay(int id) {
		Log.d("ORDER", "pay by TELECOM");
		HashMap<String, String> extra = new HashMap<String, String>();
		String alias = config.getPayCode(id, "egame");
		if (alias==null) {
			// The fallback alias is the EGAMEID value followed by the id padded to two digits, so
			// "G" and 5 give "G05"; 123 stays "G123".
			alias = String.format("%s%02d", config.get("EGAMEID"), id);
		}
		extra.put("toolsAlias", alias);
		EgamePay.pay(context, extra, payListener);
	}

	@Override
	public void exit() {
		this.context = null;
	}

	@Override
	public void onPause(Context context) {
		EgameAgent.onPause(context);
	}

	@Override
	public void onResume(Context context) {
		EgameAgent.onResume(context);
	}

}

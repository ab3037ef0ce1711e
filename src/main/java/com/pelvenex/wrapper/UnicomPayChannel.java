/*
 * Routes payments to the Unipay SDK through the instance from Utils.getInstances, forwarding pause
 * and resume to it. init must run before pay or lifecycle calls, since all of them use the stored
 * SDK object.
 */
package com.pelvenex.wrapper;

import android.content.Context;

import com.unicom.dcLoader.Utils;

public class UnicomPayChannel extends PayChannel{

	private Utils unipayUtils;
	private Context context;
	private ChannelConfig config;
	private Utils.UnipayPayResultListener payResultListener;

	@Override
	public void init(Context context, ChannelConfig config, PayCallback callback) {
		this.context = context;
		this.config = config;
		unipayUtils = Utils.getInstances();
		payResultListener = new UnipayResultListener(this, callback);
		status = 1;
	}

	@Override
	public void pay(int id) {
		String payCode = config.getPayCode(id, "uni");
		if (payCode == null) {
			// Without a configured "uni" code, id 42 becomes "042".
			payCode = String.format("%03d", id);
		}
		unipayUtils.pay(context, payCode, payResultListener);
	}

	@Override
	public void exit() {
		this.context = null;
	}

	@Override
	public void onPause(Context context) {
		unipayUtils.onPause(context);
	}

	@Override
	public void onResume(Context context) {
		unipayUtils.onResume(context);
	}

}

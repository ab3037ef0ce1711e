/*
 * PayChannel over the MM Purchase SDK. init sets the app id and key from the config and starts the
 * SDK with one listener, which also receives every order's result. pay looks up the item's MM pay
 * code and orders it.
 */
package com.pelvenex.wrapper;

import android.content.Context;
import android.util.Log;

import mm.purchasesdk.Purchase;

public class MmPayChannel extends PayChannel {

	private Context context;
	private ChannelConfig config;
	private Purchase purchase;
	private MmPurchaseListener listener;

	@Override
	public void init(Context context, ChannelConfig config, PayCallback callback) {
		Log.d("ORDER", "mm init");
		this.context = context;
		this.config = config;
		listener = new MmPurchaseListener(this, callback);
		purchase = Purchase.getInstance();
		purchase.setAppInfo(config.get("MM_APPID"), config.get("MM_APPKEY"));
		// MmPurchaseListener sets status when init ends.
		purchase.init(context, listener);
	}

	@Override
	public void pay(int id) {
		String payCode = config.getPayCode(id, "mm");
		if (payCode == null) {
			// MM pay codes are the app id plus the id padded to two digits.
			payCode = String.format("%s%02d", config.get("MM_APPID"), id);
		}
		Log.d("ORDER", "pay by mm, " + id + " " + payCode);
		purchase.order(context, payCode, listener);
	}

	@Override
	public void onPause(Context context) {
	}

	@Override
	public void onResume(Context context) {
	}

	@Override
	public void exit() {
	}

}

/*
 * Bridges payments to the GameInterface billing SDK. init stores the context and config, wraps the
 * caller's callback in a BillingCallback and initializes the SDK. pay then derives a pay code and
 * a fixed-width trade id and starts billing.
 */
package com.pelvenex.wrapper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

public class CmgamePayChannel extends PayChannel {
	private static final String LOG_TAG = "ORDER";
	/**
	 * Static, so after any instance finishes init the flag reads true for the whole process.
	 */
	public static boolean mInit = false;

	private ChannelConfig config;
	private Context context;
	private BillingCallback callback;


	@Override
	public void init(Context context, ChannelConfig config,
			PayCallback iPayCallback) {
		Log.d(LOG_TAG, "init and");
		this.context = context;
		this.config = config;
		callback = new BillingCallback(this, iPayCallback);
		String andName = config.get("andName", null);
		String andProv = config.get("andProv", null);
		String andTel = config.get("andTel", null);
		// The context is cast to Activity here, so init throws ClassCastException for any other
		// Context.
		GameInterface.initializeApp((Activity)context, andName, andProv, andTel,
				null, null);
		status = 1;
		mInit = true;
	}

	@Override
	public void pay(int id) {
		String payCode = config.getPayCode(id, "uni");
		if (payCode == null) {
			// With no configured code, the id is zero-padded to three digits, so id 7 becomes
			// "007".
			payCode = String.format("%03d", id);
		}
		String tradeId = config.getOrderId();
		// the billing SDK expects a 16-character trade id
		if (tradeId.length() > 16) {
			tradeId = tradeId.substring(0, 16);
		} else if (tradeId.length() < 16) {
			// A shorter id is padded on the right with spaces, so "AB12" becomes "AB12" followed
			// by 12 spaces, and a 20-character id keeps its first 16.
			tradeId = String.format("%-16s", tradeId);
		}
		Log.d(LOG_TAG, "pay by and, " + id + " " + payCode + " " + tradeId);

		GameInterface.doBilling(context, true, true, payCode, tradeId,
				callback);
	}

	@Override
	public void onPause(Context context) {
	}

	@Override
	public void onResume(Context context) {
	}

	@Override
	public void exit() {
		GameInterface.exit(context);
	}

	public static boolean isMusicEnabled() {
	     return GameInterface.isMusicEnabled();
	}
	/**
	 * Static, so it can run without an initialized instance; the listener is wrapped in a
	 * UniteExitCallback.
	 */
	public static void exitWithListener(Context context,
			ExitListener listener) {
		GameInterface.exit(context, new UniteExitCallback(listener));
	}

}

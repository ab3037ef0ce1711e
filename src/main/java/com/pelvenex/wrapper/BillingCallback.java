/*
 * Turns a billing result from GameInterface into a PayCallback code, logs the raw result and
 * billing index, and passes the code on.
 */
package com.pelvenex.wrapper;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

class BillingCallback implements GameInterface.IPayCallback {
	private final PayCallback callback;

	BillingCallback(CmgamePayChannel channel, PayCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		// success 0, cancelled 3, anything else 1
		int code;
		switch (resultCode) {
		case GameInterface.BILLING_SUCCESS:
			code = 0;
			break;
		case GameInterface.BILLING_CANCELLED:
			code = 3;
			break;
		default:
			code = 1;
			break;
		}
		// The raw result code is logged before it is mapped to 0, 1 or 3.
		Log.d("ORDER", "and result " + resultCode + " " + billingIndex);
		callback.onResult(code);
	}
}

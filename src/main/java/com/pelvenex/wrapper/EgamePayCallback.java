/*
 * Maps the egame SDK's three outcomes onto PayCallback codes: success 0, failure 1 with the error
 * code logged, cancel 3; the params maps are not read.
 */
package com.pelvenex.wrapper;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

class EgamePayCallback implements EgamePayListener {
	private final PayCallback callback;

	EgamePayCallback(EgamePayChannel channel, PayCallback callback) {
		this.callback = callback;
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		callback.onResult(0);
	}

	@Override
	public void payFailed(Map<String, String> params, int errorCode) {
		Log.d("ORDER", "telecom failed " + errorCode);
		callback.onResult(1);
	}

	@Override
	public void payCancel(Map<String, String> params) {
		callback.onResult(3);
	}
}

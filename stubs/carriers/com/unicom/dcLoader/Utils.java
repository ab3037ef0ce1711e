// Stand-in for China Unicom's pay SDK (com.unicom.dcLoader.Utils): no pay service. A payment
// answers flag 2 (failed) unless a test sets the one-shot switch testResult first
// (1 success, 2 failed, 3 cancelled).
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	/** Test switch: the flag of the next pay only. */
	public static int testResult = 2;
	/** The pay code of the last pay. */
	public static String lastPayCode;

	private static Utils instance;
	private int orders;

	public interface UnipayPayResultListener {
		// code: the pay code, flag: 1 success / 2 failed / 3 cancelled, subCode: the service's own
		// code, tradeId: the order's id
		void a(String code, int flag, int subCode, String tradeId);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		lastPayCode = payCode;
		int flag = testResult;
		testResult = 2;
		orders++;
		listener.a(payCode, flag, 0, payCode + "-" + orders);
	}

	public void onPause(Context context) {
	}

	public void onResume(Context context) {
	}
}

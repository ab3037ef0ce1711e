// Stand-in for China Telecom's game pay SDK (cn.egame.terminal.paysdk.EgamePay): no pay service.
// A payment fails unless a test sets the one-shot switch testResult first.
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.HashMap;

public class EgamePay {
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILED = 2;
	public static final int PAY_CANCEL = 3;

	/** Test switch: the answer to the next pay only. */
	public static int testResult = PAY_FAILED;
	/** The toolsAlias of the last pay. */
	public static String lastPayCode;

	public static void init(Context context) {
	}

	public static void pay(Context context, HashMap<String, String> extra, EgamePayListener listener) {
		lastPayCode = extra.get("toolsAlias");
		int result = testResult;
		testResult = PAY_FAILED;
		if (result == PAY_SUCCESS) {
			listener.paySuccess(extra);
		} else if (result == PAY_CANCEL) {
			listener.payCancel(extra);
		} else {
			listener.payFailed(extra, -1);
		}
	}
}

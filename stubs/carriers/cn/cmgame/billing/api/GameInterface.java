// Stand-in for China Mobile's game billing SDK (cn.cmgame.billing.api.GameInterface): no billing
// service and no dialogs. A payment answers BILLING_FAILED and the exit dialog answers "cancel",
// unless a test sets the one-shot switches testResult / testExitConfirmed first.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

public class GameInterface {
	public static final int BILLING_SUCCESS = 1;
	public static final int BILLING_FAILED = 2;
	public static final int BILLING_CANCELLED = 3;

	/** Test switch: the result of the next doBilling only. */
	public static int testResult = BILLING_FAILED;
	/** Test switch: whether the next exit dialog is confirmed. */
	public static boolean testExitConfirmed = false;
	/** The pay code of the last doBilling. */
	public static String lastPayCode;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity, String appName, String provider,
			String tel, String extra1, String extra2) {
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated,
			String payCode, String tradeId, IPayCallback callback) {
		lastPayCode = payCode;
		int result = testResult;
		testResult = BILLING_FAILED;
		callback.onResult(result, payCode, null);
	}

	public static void exit(Context context) {
	}

	public static void exit(Context context, GameExitCallback callback) {
		boolean confirmed = testExitConfirmed;
		testExitConfirmed = false;
		if (confirmed) {
			callback.onConfirmExit();
		} else {
			callback.onCancelExit();
		}
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}

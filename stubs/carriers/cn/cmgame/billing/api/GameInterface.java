// Stand-in for China Mobile's game billing SDK (cn.cmgame.billing.api.GameInterface): no billing
// service. A payment answers BILLING_FAILED unless a test sets the one-shot switch testResult first;
// the exit asks the player with a plain dialog.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {
	public static final int BILLING_SUCCESS = 1;
	public static final int BILLING_FAILED = 2;
	public static final int BILLING_CANCELLED = 3;

	/** Test switch: the result of the next doBilling only. */
	public static int testResult = BILLING_FAILED;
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

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}

// Stand-in for the pelvenex SDK's utilities (com.pelvenex.utils.Utils): the carrier of the SIM,
// read from its operator code.
package com.pelvenex.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class Utils {
	/**
	 * 1: China Mobile, 2: China Unicom, 4: China Telecom, 0: no SIM or another operator.
	 * The second argument is not used here.
	 */
	public static int getChannelType(Context context, Object extra) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String op = tm.getSimOperator();
		if (op == null) {
			return 0;
		}
		switch (op) {
		case "46000":
		case "46002":
		case "46007":
			return 1;
		case "46001":
		case "46006":
			return 2;
		case "46003":
		case "46005":
		case "46011":
			return 4;
		default:
			return 0;
		}
	}
}

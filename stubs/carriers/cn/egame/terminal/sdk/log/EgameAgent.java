// Stand-in for China Telecom's game statistics agent (cn.egame.terminal.sdk.log.EgameAgent): it
// only keeps whether the app is in the foreground; nothing is sent anywhere.
package cn.egame.terminal.sdk.log;

import android.content.Context;

public class EgameAgent {
	public static boolean resumed;

	public static void onPause(Context context) {
		resumed = false;
	}

	public static void onResume(Context context) {
		resumed = true;
	}
}

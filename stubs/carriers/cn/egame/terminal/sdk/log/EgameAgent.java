// Stand-in for China Telecom's game statistics agent (cn.egame.terminal.sdk.log.EgameAgent):
// nothing is kept or sent anywhere.
package cn.egame.terminal.sdk.log;

import android.content.Context;

public class EgameAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}

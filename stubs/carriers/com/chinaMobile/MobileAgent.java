// Stand-in for China Mobile's statistics agent (com.chinaMobile.MobileAgent): it only keeps whether
// the app is in the foreground; nothing is sent anywhere.
package com.chinaMobile;

import android.content.Context;

public class MobileAgent {
	public static boolean resumed;

	public static void onPause(Context context) {
		resumed = false;
	}

	public static void onResume(Context context) {
		resumed = true;
	}
}

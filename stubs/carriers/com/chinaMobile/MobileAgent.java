// Stand-in for China Mobile's statistics agent (com.chinaMobile.MobileAgent): nothing is kept or
// sent anywhere.
package com.chinaMobile;

import android.content.Context;

public class MobileAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}

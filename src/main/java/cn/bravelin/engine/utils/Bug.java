/*
 * Sends every message at Android's error log level.
 */
package cn.bravelin.engine.utils;

import android.util.Log;

/**
 * Debug log under the tag "Bug".
 */
public class Bug {
	public static void e(String msg) {
		Log.e("Bug", msg);
	}
}

/*
 * Plain holder of the three onActivityResult values, so they can travel as a single notification
 * payload.
 */
package org.nordaza.android.library;

import android.content.Intent;

/**
 * 界面返回结果（Main.onActivityResult 通过 NtfApp.ACTIVITY_RESULT 通知发出）
 *
 */
public class OActivityResult {
	public int requestCode;
	public int resultCode;
	public Intent data;

	public OActivityResult(int requestCode, int resultCode, Intent data) {
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}
}

/*
 * Callbacks that CropHelper.handleResult reports to, plus the params and Activity a crop request
 * needs.
 */
package org.nordaza.android.library;

import android.app.Activity;
import android.net.Uri;

/**
 * 裁剪回调
 *
 */
public interface CropHandler {

	/**
	 * 裁剪完成，uri 为裁剪后的文件
	 */
	void onPhotoCropped(Uri uri);

	void onCropCancel();

	void onCropFailed(String message);

	CropParams getCropParams();

	Activity getContext();
}

/*
 * Crop settings that default to a 300 by 300 square JPEG, written to one fixed file in the app's
 * cache folder, so each crop replaces the last.
 */
package org.nordaza.android.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * 裁剪参数
 *
 */
public class CropParams {
	//裁剪输出文件（应用缓存目录）
	public Uri uri;

	public String outputFormat = Bitmap.CompressFormat.JPEG.toString();
	public int aspectX = 1;
	public int aspectY = 1;
	public int outputX = 300;
	public int outputY = 300;

	public CropParams(Context context) {
		uri = Uri.fromFile(new File(context.getCacheDir(), "crop_cache_file.jpg"));
	}
}

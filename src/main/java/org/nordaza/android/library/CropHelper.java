/*
 * Builds the intents for taking a photo and for picking and cropping a gallery image. handleResult
 * then reads the outcome back, checks the cropped file at the params' uri, and calls the matching
 * CropHandler method.
 */
package org.nordaza.android.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照、相册选图及裁剪
 *
 */
public class CropHelper {

	/**
	 * 拍照，照片写入 uri
	 */
	public static Intent buildCaptureIntent(Uri uri) {
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
	}

	/**
	 * 从相册选图并裁剪，结果写入 params.uri
	 */
	public static Intent buildCropFromGalleryIntent(CropParams params) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		// The crop extras ask the picker to crop to aspectX:aspectY and scale the result to
		// outputX by outputY.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", params.aspectX);
		intent.putExtra("aspectY", params.aspectY);
		intent.putExtra("outputX", params.outputX);
		intent.putExtra("outputY", params.outputY);
		intent.putExtra("outputFormat", params.outputFormat);
		// With return-data false the image is written to the uri instead of coming back inside the
		// intent.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
		return intent;
	}

	/**
	 * 删除裁剪缓存文件
	 */
	public static void clearCachedCropFile(Uri uri) {
		File file = new File(uri.getPath());
		if (file.exists())
			file.delete();
	}

	/**
	 * 127 相册裁剪，128 拍照：结果都在 getCropParams().uri
	 */
	public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
		// Results for any other request code are ignored.
		if (requestCode != 127 && requestCode != 128)
			return;
		if (resultCode == Activity.RESULT_CANCELED) {
			handler.onCropCancel();
			return;
		}
		CropParams params = handler.getCropParams();
		File file = params == null ? null : new File(params.uri.getPath());
		// Success needs RESULT_OK and a readable, non-empty file; any other result code, null
		// params or an empty file is reported as a failure.
		if (resultCode == Activity.RESULT_OK && file != null && file.canRead() && file.length() > 0)
			handler.onPhotoCropped(params.uri);
		else
			handler.onCropFailed("no cropped file");
	}
}

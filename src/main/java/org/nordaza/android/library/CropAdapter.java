/*
 * Starts a camera capture or a gallery crop when it is built, then handles the outcome through the
 * CropHandler callbacks. It listens for the app-wide activity-result notification and passes the
 * result to CropHelper. After that it unregisters itself and clears the cached crop file. A
 * successful crop is copied to an external file for savePath and loaded as a texture under that
 * path.
 */
package org.nordaza.android.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.bravelin.engine.NtfApp;
import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.storage.FileHelper;

import org.andengine.util.debug.Debug;

/**
 * 裁剪实现
 *
 */
public class CropAdapter implements CropHandler {

	/**
	 * 完成图片选择返回，开始截图
	 */
	public Notification.IHandler onActivityResult = new Notification.IHandler() {

		@Override
		public void handle(int p_type, Object p_data) {
			// The notification payload must be an OActivityResult; any other type throws
			// ClassCastException.
			OActivityResult activityResult = (OActivityResult)p_data;
			CropHelper.handleResult(CropAdapter.this, activityResult.requestCode, activityResult.resultCode, activityResult.data);
			// destroy runs after handleResult, so getCropParams still returns the params while
			// CropHelper handles the result.
			CropAdapter.this.destroy();//移除监听
		}
	};
	
	private int type;
	private String savePath;
	private CropParams mCropParams;

	/**
	 * Constructing starts the picker at once. The listener stays registered until a result arrives
	 * on NtfApp.ACTIVITY_RESULT.
	 */
	public CropAdapter(int type, String savePath, CropParams params) {
		this.type = type;
		this.savePath = savePath;
		mCropParams = params;
		init();
	}

	/**
	 * 初始化
	 */
	public void init() {
		//注册回调事件
		Notification.addListener(NtfApp.ACTIVITY_RESULT, onActivityResult);
		Activity cxt = AssetPool.gameActivity;
		Intent intent = null;
		// A type other than the two ECropType values starts no activity, yet the listener stays
		// registered.
		switch (this.type) {
		case ECropType.FROM_CAMERA:
			intent = CropHelper.buildCaptureIntent(mCropParams.uri);
			cxt.startActivityForResult(intent, 128);
			break;
		case ECropType.FROM_GALLERY:
			// Clears any crop file left at the target uri before the gallery crop starts.
			CropHelper.clearCachedCropFile(mCropParams.uri);
			intent = CropHelper.buildCropFromGalleryIntent(mCropParams);
			cxt.startActivityForResult(intent, 127);
			break;
		}
	}

	/**
	 * 销毁
	 */
	public void destroy() {
		//移除监听
		Notification.removeListener(NtfApp.ACTIVITY_RESULT, onActivityResult);
		// The null check makes a second destroy call skip the cache cleanup.
		if (mCropParams != null) {
			CropHelper.clearCachedCropFile(getCropParams().uri);
			mCropParams = null;
		}
	}

	@Override
	public void onPhotoCropped(Uri uri) {
		Debug.d("Crop Uri in path: " + uri.getPath());
		//加载到缓存~
		Uri rurl = FileHelper.buildExternalUri(savePath);
		// If no external uri can be built for savePath, the crop is not copied and no texture is
		// loaded.
		if (rurl != null) {
			FileHelper.copyFile(uri.getPath(), rurl.getPath());
			AssetLoader.loadTexture(savePath, rurl);
		}
	}

	@Override
	public void onCropCancel() {
		Debug.d("Crop canceled!");
	}

	@Override
	public void onCropFailed(String message) {
		Debug.e("Crop failed");
	}

	@Override
	public CropParams getCropParams() {
		return mCropParams;
	}

	@Override
	public Activity getContext() {
		return AssetPool.gameActivity;
	}
}

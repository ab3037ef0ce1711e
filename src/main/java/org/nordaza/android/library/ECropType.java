package org.nordaza.android.library;

/**
 * 裁剪类型
 *
 */
public class ECropType {
	//相机
	public static final int FROM_CAMERA = 1;
	//相册
	public static final int FROM_GALLERY = 2;
}

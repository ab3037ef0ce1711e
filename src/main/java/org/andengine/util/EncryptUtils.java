/*
 * Reads assets that may be stored encoded: when isEncrypt is on, file names map to hashed names
 * and file bytes are XORed with a fixed key. getFile and getBitmap both go through decodeInput.
 * While isEncrypt is true, openEncrypt must run first to set pathHome.
 */
package org.andengine.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.bravelin.engine.utils.Bug;

import java.io.IOException;
import java.io.InputStream;

public class EncryptUtils {
	public static boolean isEncrypt = true;
	public static String pathHome;
	private static final int KEY_ENCI = 0x79;
	private static final String ENCRYPT_PRE = "e";
	private static final int ENCRYPT_LEN = 10;
	public static void openEncrypt(String pPath) {
		isEncrypt = true;
		pathHome = pPath;
	}

	public static Bitmap getBitmap(InputStream is, BitmapFactory.Options dfInOptions) {
		Bitmap bm = null;
		if (!isEncrypt) {
			bm = BitmapFactory.decodeStream(is, null, dfInOptions);
		} else {
			try {
				byte[] bts = decodeInput(is);
				Bug.e("EncryptUtils::getBitmap>>" + bts.length);
				bm = BitmapFactory.decodeByteArray(bts, 0, bts.length, dfInOptions);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bm;
	}
	public static byte[] getFile(AssetManager mgr, String streamName) throws IOException {
		if (!isEncrypt) {
			return decodeInput(mgr.open(streamName));
		}
		return decodeInput(mgr.open(decodeFileName(streamName)));
	}
	public static String decodeFileName(final String str) {
		Bug.e("EncryptUtils::decodeFileName>>" + str);
		if (isEncrypt) {
			// Only the part after the pathHome prefix is hashed, so the folder part of the name
			// stays readable.
			int ii = pathHome.length();
			return str.substring(0, ii) + encodeString(str.substring(ii));
		} else {
			return str;
		}
	}
	
	private static String encodeString(final String srcString) {
		int ret = 21;
		int tmp;
		for (int i = 0; i < srcString.length(); i++) {
			// Each char's code unit is mixed in: even positions add i*10 plus the code, odd
			// positions multiply, and int overflow wraps.
			tmp = Integer.valueOf(srcString.charAt(i));
			if (i % 2 == 0) {
				ret += (i * 10 + tmp);
			} else {
				ret *= (tmp);
			}
		}
		// Left-pad and keep the last ten digits, so 123 becomes "e0000000123", and a longer value
		// loses its leading digits.
		String dst = "0000000000" + Math.abs(ret);
		return ENCRYPT_PRE + dst.substring(dst.length() - ENCRYPT_LEN);
	}
	public static byte[] decodeInput(InputStream b) throws IOException {
		Bug.e("EncryptUtils::decodeInput>>");
		// The buffer size comes from available() and is filled by a single read. The stream is
		// closed here, so callers must not reuse it.
		final byte[] buf = new byte[b.available()];
		b.read(buf);
		if (isEncrypt) {
			for (int i = 0; i < buf.length; i++) {
				buf[i] = (byte) ((buf[i]) ^ (KEY_ENCI));
			}
		}
		b.close();
		return buf;
	}
}

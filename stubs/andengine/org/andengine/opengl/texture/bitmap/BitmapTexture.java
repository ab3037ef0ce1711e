// Stand-in for AndEngine's BitmapTexture (no GPU): reads the image size from the stream; loading has nothing to upload to.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture {
	private final int mWidth;
	private final int mHeight;

	public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = pInputStreamOpener.open();
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		if(options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("Not an image");
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	/**
	 * Does nothing; AndEngine's load() hands the texture to its TextureManager, which this stub
	 * never keeps.
	 */
	public void load() { }
}

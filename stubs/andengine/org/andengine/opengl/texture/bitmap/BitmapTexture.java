// Stand-in for AndEngine's BitmapTexture (no GPU): reads the image size from the stream; load() reads it again.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture extends Texture {
	private final IInputStreamOpener mInputStreamOpener;
	private int mWidth;
	private int mHeight;

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
		this(pTextureManager, pInputStreamOpener, TextureOptions.DEFAULT);
	}

	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener, final TextureOptions pTextureOptions) throws IOException {
		super(pTextureManager, pTextureOptions);
		this.mInputStreamOpener = pInputStreamOpener;
		this.readSize();
	}

	private void readSize() throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = this.mInputStreamOpener.open();
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		if(options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("Not an image");
		}
		this.mWidth = options.outWidth;
		this.mHeight = options.outHeight;
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	/** Opens the stream again, as uploading the bitmap would; a stream that fails now is an error. */
	@Override
	public void load() {
		try {
			this.readSize();
		} catch (final IOException e) {
			throw new RuntimeException("Could not load texture", e);
		}
		super.load();
	}
}

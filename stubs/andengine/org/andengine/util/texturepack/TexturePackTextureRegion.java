// Stand-in for AndEngine's TexturePackTextureRegion: a packed region with the size and offset of its source image.
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {
	/**
	 * There is no id; AndEngine's region also keeps the id from the XML.
	 */
	private final String mSource;
	private final boolean mTrimmed;
	private final int mSourceX;
	private final int mSourceY;
	private final int mSourceWidth;
	private final int mSourceHeight;

	public TexturePackTextureRegion(BitmapTexture pTexture, int pX, int pY, int pWidth, int pHeight, String pSource, boolean pRotated, boolean pTrimmed, int pSourceX, int pSourceY, int pSourceWidth, int pSourceHeight) {
		super(pTexture, pX, pY, pWidth, pHeight, pRotated);
		mSource = pSource;
		mTrimmed = pTrimmed;
		mSourceX = pSourceX;
		mSourceY = pSourceY;
		mSourceWidth = pSourceWidth;
		mSourceHeight = pSourceHeight;
	}

	public String getSource() { return mSource; }
	public boolean isTrimmed() { return mTrimmed; }
	public int getSourceX() { return mSourceX; }
	public int getSourceY() { return mSourceY; }
	public int getSourceWidth() { return mSourceWidth; }
	public int getSourceHeight() { return mSourceHeight; }
}

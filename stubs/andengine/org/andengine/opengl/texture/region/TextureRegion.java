// Stand-in for AndEngine's TextureRegion (no GPU): a rectangle of a texture, of which only the size shown is kept (a rotated one is stored turned by 90 degrees).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

public class TextureRegion implements ITextureRegion {
	protected final float mTextureWidth;
	protected final float mTextureHeight;
	protected final boolean mRotated;

	/**
	 * pTexture and the x and y are dropped; AndEngine keeps them for texture coordinates.
	 */
	public TextureRegion(BitmapTexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight, boolean pRotated) {
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
		mRotated = pRotated;
	}

	/** The width as shown: the stored height when the region is rotated. */
	@Override
	public float getWidth() { return mRotated ? mTextureHeight : mTextureWidth; }
	@Override
	public float getHeight() { return mRotated ? mTextureWidth : mTextureHeight; }
}

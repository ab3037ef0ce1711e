// Stand-in for AndEngine's TextureRegion: a rectangle of a texture (a rotated one is stored turned by 90 degrees).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected final float mTextureX;
	protected final float mTextureY;
	protected final float mTextureWidth;
	protected final float mTextureHeight;
	protected final boolean mRotated;

	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight, boolean pRotated) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
		mRotated = pRotated;
	}

	/** The width as shown: the stored height when the region is rotated. */
	@Override
	public float getWidth() { return mRotated ? mTextureHeight : mTextureWidth; }
	@Override
	public float getHeight() { return mRotated ? mTextureWidth : mTextureHeight; }
	@Override
	public boolean isRotated() { return mRotated; }
}

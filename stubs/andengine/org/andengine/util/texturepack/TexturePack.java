// Stand-in for AndEngine's TexturePack: a texture and the regions packed into it.
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

public class TexturePack {
	private final BitmapTexture mTexture;
	private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

	public TexturePack(BitmapTexture pTexture, TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
		mTexture = pTexture;
		mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
	}

	public void loadTexture() { mTexture.load(); }
	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() { return mTexturePackTextureRegionLibrary; }
}

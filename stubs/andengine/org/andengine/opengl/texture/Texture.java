// Stand-in for AndEngine's Texture (no GPU): loading registers it with its TextureManager.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	protected final TextureManager mTextureManager;
	protected final TextureOptions mTextureOptions;

	public Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mTextureOptions = pTextureOptions;
	}

	@Override
	public void load() { mTextureManager.loadTexture(this); }
}

// Stand-in for AndEngine's TextureManager (no GPU): keeps the textures that were loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public boolean loadTexture(ITexture pTexture) {
		if(mTexturesLoaded.contains(pTexture)) {
			return false;
		}
		return mTexturesLoaded.add(pTexture);
	}

	public boolean isTextureLoaded(ITexture pTexture) { return mTexturesLoaded.contains(pTexture); }
}

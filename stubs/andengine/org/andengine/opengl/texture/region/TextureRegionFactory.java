// Stand-in for AndEngine's TextureRegionFactory: regions cut from a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

public class TextureRegionFactory {
	public static TextureRegion extractFromTexture(BitmapTexture pTexture) { return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight(), false); }
}

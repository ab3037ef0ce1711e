// Stand-in for AndEngine's TextureOptions (no GPU): filtering and premultiplied alpha have nothing to act on, so the option is only a value.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}

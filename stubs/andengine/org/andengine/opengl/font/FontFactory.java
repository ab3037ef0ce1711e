// Stand-in for AndEngine's FontFactory (no renderer): fonts from a Typeface or a font asset.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) { return create(pFontManager, pTextureManager, pTextureWidth, pTextureHeight, TextureOptions.DEFAULT, pTypeface, pSize, pAntiAlias, pColor); }

	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, TextureOptions pTextureOptions, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		Texture texture = new Texture(pTextureManager, pTextureOptions) {
			@Override
			public int getWidth() {
				return pTextureWidth;
			}

			@Override
			public int getHeight() {
				return pTextureHeight;
			}
		};
		return new Font(pFontManager, texture, pTypeface, pSize, pAntiAlias, pColor);
	}

	/** A font asset that is missing fails here with a RuntimeException, as Typeface.createFromAsset does. */
	public static Font createFromAsset(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) { return create(pFontManager, pTextureManager, pTextureWidth, pTextureHeight, Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor); }
}

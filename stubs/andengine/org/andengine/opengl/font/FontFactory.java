// Stand-in for AndEngine's FontFactory (no renderer): fonts from a Typeface or a font asset; texture, anti-aliasing and colour do not change how text measures.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
	/**
	 * Managers and texture size are unused here; AndEngine renders the glyphs into a texture of
	 * that size.
	 */
	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) { return new Font(pTypeface, pSize); }

	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, TextureOptions pTextureOptions, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) { return new Font(pTypeface, pSize); }

	/** A font asset that is missing fails here with a RuntimeException, as Typeface.createFromAsset does. */
	public static Font createFromAsset(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) { return new Font(Typeface.createFromAsset(pAssetManager, pAssetPath), pSize); }
}

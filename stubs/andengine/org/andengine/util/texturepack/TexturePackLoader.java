// Stand-in for AndEngine's TexturePackLoader: reads a TexturePacker XML asset (<texture> with <textureregion>s).
package org.andengine.util.texturepack;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final AssetManager mAssetManager;
	private final TextureManager mTextureManager;

	public TexturePackLoader(final AssetManager pAssetManager, final TextureManager pTextureManager) {
		this.mAssetManager = pAssetManager;
		this.mTextureManager = pTextureManager;
	}

	/** The image named by the texture's "file" is read from pAssetBasePath + file. */
	public TexturePack loadFromAsset(final String pAssetPath, final String pAssetBasePath) throws TexturePackParseException {
		try {
			final Element texture;
			final InputStream in = this.mAssetManager.open(pAssetPath);
			try {
				texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			} finally {
				in.close();
			}
			final String file = pAssetBasePath + texture.getAttribute("file");
			final BitmapTexture bitmapTexture = new BitmapTexture(this.mTextureManager, new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return TexturePackLoader.this.mAssetManager.open(file);
				}
			});
			final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			final NodeList regions = texture.getElementsByTagName("textureregion");
			for(int i = 0; i < regions.getLength(); i++) {
				final Element region = (Element) regions.item(i);
				library.put(new TexturePackTextureRegion(bitmapTexture, TexturePackLoader.getInt(region, "x"), TexturePackLoader.getInt(region, "y"),
						TexturePackLoader.getInt(region, "width"), TexturePackLoader.getInt(region, "height"), TexturePackLoader.getInt(region, "id"),
						region.getAttribute("src"), Boolean.parseBoolean(region.getAttribute("rotated")), Boolean.parseBoolean(region.getAttribute("trimmed")),
						TexturePackLoader.getInt(region, "srcx"), TexturePackLoader.getInt(region, "srcy"),
						TexturePackLoader.getInt(region, "srcwidth"), TexturePackLoader.getInt(region, "srcheight")));
			}
			return new TexturePack(bitmapTexture, library);
		} catch (final Exception e) {
			throw new TexturePackParseException("Could not load texture pack: " + pAssetPath, e);
		}
	}

	private static int getInt(final Element pElement, final String pAttribute) {
		return Integer.parseInt(pElement.getAttribute(pAttribute));
	}
}

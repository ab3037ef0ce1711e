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

	public TexturePackLoader(AssetManager pAssetManager, TextureManager pTextureManager) {
		mAssetManager = pAssetManager;
		mTextureManager = pTextureManager;
	}

	/** The image named by the texture's "file" is read from pAssetBasePath + file. */
	public TexturePack loadFromAsset(String pAssetPath, String pAssetBasePath) throws TexturePackParseException {
		try {
			Element texture;
			InputStream in = mAssetManager.open(pAssetPath);
			try {
				texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			} finally {
				in.close();
			}
			// Only file is read; AndEngine also reads the texture's filter, wrap, premultiply and
			// type attributes.
			String file = pAssetBasePath + texture.getAttribute("file");
			BitmapTexture bitmapTexture = new BitmapTexture(mTextureManager, new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return mAssetManager.open(file);
				}
			});
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			NodeList regions = texture.getElementsByTagName("textureregion");
			for(int i = 0; i < regions.getLength(); i++) {
				Element region = (Element) regions.item(i);
				library.put(new TexturePackTextureRegion(bitmapTexture, getInt(region, "x"), getInt(region, "y"),
						getInt(region, "width"), getInt(region, "height"),
						region.getAttribute("src"), Boolean.parseBoolean(region.getAttribute("rotated")), Boolean.parseBoolean(region.getAttribute("trimmed")),
						getInt(region, "srcx"), getInt(region, "srcy"),
						getInt(region, "srcwidth"), getInt(region, "srcheight")));
			}
			return new TexturePack(bitmapTexture, library);
		} catch (Exception e) {
			throw new TexturePackParseException("Could not load texture pack: " + pAssetPath, e);
		}
	}

	private static int getInt(Element pElement, String pAttribute) { return Integer.parseInt(pElement.getAttribute(pAttribute)); }
}

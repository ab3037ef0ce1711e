// Stand-in for AndEngine's TexturePackTextureRegionLibrary: the regions of one pack by source name.
package org.andengine.util.texturepack;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	/**
	 * Only by source; AndEngine's also maps regions by id.
	 */
	private final HashMap<String, TexturePackTextureRegion> mSourceMapping = new HashMap<String, TexturePackTextureRegion>();

	public void put(TexturePackTextureRegion pTexturePackTextureRegion) { mSourceMapping.put(pTexturePackTextureRegion.getSource(), pTexturePackTextureRegion); }
	public HashMap<String, TexturePackTextureRegion> getSourceMapping() { return mSourceMapping; }
}

// Stand-in for AndEngine's TexturePackTextureRegionLibrary: the regions of one pack by source name.
package org.andengine.util.texturepack;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<String, TexturePackTextureRegion> mSourceMapping = new HashMap<String, TexturePackTextureRegion>();

	public void put(final TexturePackTextureRegion pTexturePackTextureRegion) {
		this.mSourceMapping.put(pTexturePackTextureRegion.getSource(), pTexturePackTextureRegion);
	}

	public TexturePackTextureRegion get(final String pSource) {
		return this.mSourceMapping.get(pSource);
	}

	public HashMap<String, TexturePackTextureRegion> getSourceMapping() {
		return this.mSourceMapping;
	}
}

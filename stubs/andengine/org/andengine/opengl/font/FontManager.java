// Stand-in for AndEngine's FontManager (no renderer): keeps the fonts that were loaded.
package org.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<IFont> mFontsLoaded = new ArrayList<IFont>();

	public void loadFont(IFont pFont) {
		if(!mFontsLoaded.contains(pFont)) {
			mFontsLoaded.add(pFont);
		}
	}
}

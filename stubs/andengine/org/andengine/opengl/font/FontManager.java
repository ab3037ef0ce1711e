// Stand-in for AndEngine's FontManager (no renderer): keeps the fonts that were loaded.
package org.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<IFont> mFontsLoaded = new ArrayList<IFont>();

	public void loadFont(final IFont pFont) {
		if(!this.mFontsLoaded.contains(pFont)) {
			this.mFontsLoaded.add(pFont);
		}
	}

	public void unloadFont(final IFont pFont) {
		this.mFontsLoaded.remove(pFont);
	}

	public boolean isFontLoaded(final IFont pFont) {
		return this.mFontsLoaded.contains(pFont);
	}
}

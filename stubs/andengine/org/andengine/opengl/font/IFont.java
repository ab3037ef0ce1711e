// Stand-in for AndEngine's IFont (no renderer): a font that can be loaded and can measure text.
package org.andengine.opengl.font;

public interface IFont {
	public void load();

	public float getLineHeight();

	/** Width in pixels of one line of text. */
	public float measureText(CharSequence pText);
}

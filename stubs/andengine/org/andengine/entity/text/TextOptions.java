// Stand-in for AndEngine's TextOptions: how the lines of a Text are aligned.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	protected HorizontalAlign mHorizontalAlign;

	public TextOptions() { this(HorizontalAlign.LEFT); }
	public TextOptions(HorizontalAlign pHorizontalAlign) { mHorizontalAlign = pHorizontalAlign; }
	public HorizontalAlign getHorizontalAlign() { return mHorizontalAlign; }
}

// Stand-in for AndEngine's TextOptions (no renderer): how the lines of a Text are aligned; nothing is drawn, so the alignment is not kept.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(HorizontalAlign pHorizontalAlign) { }
}

// Stand-in for AndEngine's HorizontalAlign (no renderer): how text lines line up.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}

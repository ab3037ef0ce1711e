// Stand-in for AndEngine's AutoParallaxBackground (no renderer): only the type is named by the code.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class AutoParallaxBackground extends Background {
	public AutoParallaxBackground(Color pColor) {
		super(pColor);
	}
}

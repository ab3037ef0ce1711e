// Stand-in for AndEngine's Background (no renderer): the colour a scene is cleared with; nothing is drawn, so it is not kept.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	public Background(Color pColor) { }
}

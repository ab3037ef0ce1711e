// Stand-in for AndEngine's ScreenOrientation (no renderer): the orientation asked for; the manifest decides the real one.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_SENSOR
}

// Stand-in for AndEngine's FillResolutionPolicy (no renderer): the camera is stretched over the whole surface.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}

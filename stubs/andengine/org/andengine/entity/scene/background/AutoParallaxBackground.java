// Stand-in for AndEngine's AutoParallaxBackground (no renderer): only the type is named by the code.
package org.andengine.entity.scene.background;

/**
 * AndEngine's version extends ParallaxBackground, but this one extends nothing.
 */
public class AutoParallaxBackground {
}

// Stand-in for AndEngine's FontManager (no renderer): fonts are loaded nowhere, so it only gets passed around.
package org.andengine.opengl.font;

public class FontManager {
}

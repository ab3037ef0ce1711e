// Stand-in for AndEngine's TextureManager (no GPU): textures are loaded nowhere, so it only gets passed around.
package org.andengine.opengl.texture;

public class TextureManager {
}

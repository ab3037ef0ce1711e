// Stand-in for AndEngine limbo's SaturateableUniformColorSprite (no renderer, so no saturation shader): a plain Sprite.
package org.andengine.limbo.entity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SaturateableUniformColorSprite extends Sprite {
	public SaturateableUniformColorSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) { super(pX, pY, pTextureRegion, pVertexBufferObjectManager); }
}

// Stand-in for AndEngine's SpriteParticleSystem (no renderer): particles are Sprites of one region, centred on their spawn point.
package org.andengine.entity.particle2;

import org.andengine.entity.particle2.emitter.BaseParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends ParticleSystem<Sprite> {
	protected final ITextureRegion mTextureRegion;
	protected final VertexBufferObjectManager mVertexBufferObjectManager;

	public SpriteParticleSystem(BaseParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
		mTextureRegion = pTextureRegion;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	@Override
	protected Sprite onCreateEntity(float pX, float pY) { return new Sprite(pX - mTextureRegion.getWidth() * 0.5f, pY - mTextureRegion.getHeight() * 0.5f, mTextureRegion, mVertexBufferObjectManager); }
}

// Stand-in for AndEngine's SpriteParticleSystem (no renderer): particles are Sprites of one region, centred on their spawn point.
package org.andengine.entity.particle2;

import org.andengine.entity.particle2.emitter.IParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends ParticleSystem<Sprite> {
	protected final ITextureRegion mTextureRegion;
	protected final VertexBufferObjectManager mVertexBufferObjectManager;

	public SpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
		this.mTextureRegion = pTextureRegion;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	@Override
	protected Sprite onCreateEntity(final float pX, final float pY) {
		return new Sprite(pX - this.mTextureRegion.getWidth() * 0.5f, pY - this.mTextureRegion.getHeight() * 0.5f, this.mTextureRegion, this.mVertexBufferObjectManager);
	}
}

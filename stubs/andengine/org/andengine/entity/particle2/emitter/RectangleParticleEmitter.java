// Stand-in for AndEngine's RectangleParticleEmitter: spawn points spread over a rectangle around the centre.
package org.andengine.entity.particle2.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
	protected float mWidth;
	protected float mHeight;

	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		super(pCenterX, pCenterY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		pOffset[0] = this.mCenterX - this.mWidth * 0.5f + (float) Math.random() * this.mWidth;
		pOffset[1] = this.mCenterY - this.mHeight * 0.5f + (float) Math.random() * this.mHeight;
	}
}

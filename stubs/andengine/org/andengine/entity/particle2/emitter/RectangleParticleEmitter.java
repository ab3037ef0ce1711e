// Stand-in for AndEngine's RectangleParticleEmitter: spawn points spread over a rectangle around the centre.
package org.andengine.entity.particle2.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
	protected float mWidth;
	protected float mHeight;

	public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
		super(pCenterX, pCenterY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public void getPositionOffset(float[] pOffset) {
		pOffset[0] = mCenterX - mWidth * 0.5f + (float) Math.random() * mWidth;
		pOffset[1] = mCenterY - mHeight * 0.5f + (float) Math.random() * mHeight;
	}
}

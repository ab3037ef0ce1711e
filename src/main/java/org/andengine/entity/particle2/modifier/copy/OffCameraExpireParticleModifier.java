/*
 * Marks a particle expired once its rectangular entity is no longer visible to a given camera. The
 * check runs on every update, and nothing happens when the particle is initialized.
 */
package org.andengine.entity.particle2.modifier.copy;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.particle2.Particle;
import org.andengine.entity.shape.RectangularShape;

/**
 * Bounding the type to RectangularShape lets the particle's entity go straight into the camera's
 * rectangular visibility test.
 */
public class OffCameraExpireParticleModifier<T extends RectangularShape> implements IParticleModifier<T> {
	// ===========================================================
	// Constants
	// ===========================================================

	// ===========================================================
	// Fields
	// ===========================================================

	private final Camera mCamera;

	// ===========================================================
	// Constructors
	// ===========================================================

	public OffCameraExpireParticleModifier(final Camera pCamera) {
		// The camera is fixed for the modifier's lifetime, so each particle is judged against this
		// one camera's current view.
		this.mCamera = pCamera;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public Camera getCamera() {
		return this.mCamera;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {

	}

	@Override
	public void onUpdateParticle(final Particle<T> pParticle) {
		// A particle that starts outside the view is expired on its first update, not only after
		// it leaves.
		if(!this.mCamera.isRectangularShapeVisible(pParticle.getEntity())) {
			// The flag is only ever set to true here; a particle that comes back into view stays
			// expired.
			pParticle.setExpired(true);
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
}

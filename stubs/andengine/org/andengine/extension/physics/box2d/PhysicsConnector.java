// Stand-in for AndEngine's Box2D extension PhysicsConnector: puts a shape where its body is (top-left origin, 32 px per metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsConnector {
	protected final RectangularShape mShape;
	protected final Body mBody;
	protected final boolean mUpdatePosition;
	protected final boolean mUpdateRotation;

	public PhysicsConnector(RectangularShape pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public void onUpdate(float pSecondsElapsed) {
		if(mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			// Size is read each update; AndEngine fixes half sizes at construction, so later
			// resizes shift the shape only here.
			mShape.setPosition(position.x * ratio - mShape.getWidth() * 0.5f, position.y * ratio - mShape.getHeight() * 0.5f);
		}
		if(mUpdateRotation) {
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}
}

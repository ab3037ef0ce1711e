// Stand-in for AndEngine's Box2D extension PhysicsFactory: fixtures and box bodies for shapes (top-left origin, 32 px per metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	/** The body sits at the shape's centre in its parent's space, with the shape's scaled size and rotation. */
	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, RectangularShape pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
		float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		BodyDef boxBodyDef = new BodyDef();
		boxBodyDef.type = pBodyType;
		boxBodyDef.position.x = (pShape.getX() + pShape.getWidth() * 0.5f) / ratio;
		boxBodyDef.position.y = (pShape.getY() + pShape.getHeight() * 0.5f) / ratio;
		boxBodyDef.angle = (float) Math.toRadians(pShape.getRotation());
		Body boxBody = pPhysicsWorld.createBody(boxBodyDef);

		PolygonShape boxPoly = new PolygonShape();
		boxPoly.setAsBox(pShape.getWidthScaled() * 0.5f / ratio, pShape.getHeightScaled() * 0.5f / ratio);
		pFixtureDef.shape = boxPoly;
		boxBody.createFixture(pFixtureDef);
		boxPoly.dispose();
		return boxBody;
	}
}

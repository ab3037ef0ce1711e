// Stand-in for AndEngine's Box2D extension PhysicsWorld: steps a gdx-box2d World, then its PhysicsConnectors.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

public class PhysicsWorld {
	protected final World mWorld;
	protected final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) { mWorld = new World(pGravity, pAllowSleep); }

	public void onUpdate(float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, 8, 8); // velocity and position iterations
		for(int i = 0; i < mPhysicsConnectors.size(); i++) {
			mPhysicsConnectors.get(i).onUpdate(pSecondsElapsed);
		}
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) { mPhysicsConnectors.add(pPhysicsConnector); }
	public void unregisterPhysicsConnector(PhysicsConnector pPhysicsConnector) { mPhysicsConnectors.remove(pPhysicsConnector); }
	public Body createBody(BodyDef pDef) { return mWorld.createBody(pDef); }
	public void destroyBody(Body pBody) { mWorld.destroyBody(pBody); }
	public Joint createJoint(JointDef pJointDef) { return mWorld.createJoint(pJointDef); }
	public void destroyJoint(Joint pJoint) { mWorld.destroyJoint(pJoint); }
	public void setContactListener(ContactListener pListener) { mWorld.setContactListener(pListener); }
}

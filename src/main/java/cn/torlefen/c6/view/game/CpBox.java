/*
 * Base view for game boxes: pairs a Box model with a rectangle and a Box2D body in the physics
 * world shared through Model.instance. The constructor and setData both run init, which colours,
 * sizes and positions the rectangle before addCollider builds the body from those bounds. Moving
 * boxes get a kinematic body plus a connector; all others get a static body. clear and destroy
 * undo this in reverse order.
 */
package cn.torlefen.c6.view.game;

import cn.torlefen.c6.constant.EBoxType;
import cn.torlefen.c6.game.Model;
import cn.torlefen.c6.game.box.Box;
import cn.bravelin.engine.asset.AssetPool;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class CpBox extends Rectangle {
	protected PhysicsConnector physicsConnector;
	public Box box;
	protected Model model;
	protected PhysicsWorld physicsWorld;
	
	public CpBox(Box box) {
		// The rectangle starts as 1x1; init replaces its size and position.
		super(-0.5f, -0.5f, 1f, 1f, AssetPool.gameActivity.getVertexBufferObjectManager());
		this.box = box;
		model = Model.instance;
		physicsWorld = model.physicsWorld;

		// Because init can be overridden, a subclass's init runs here, inside this constructor,
		// before the subclass's own constructor body and field initialisers.
		init();
	}
	
	public void setData(Box box){
		this.box = box;
		init();
	}

	public void init() {
		setColor(model.boxColor);
		// PhysicsFactory.createBoxBody reads the rectangle's size and position, so both must be
		// set before addCollider.
		setSize(box.oBox.width, box.oBox.height);
		setPosition(box.position.x, box.position.y);
		addCollider();
	}

	protected  void addCollider() {
		// 移动的盒子用运动学刚体
		if(box.oBox.type == EBoxType.MOVE){
			box.body = PhysicsFactory.createBoxBody(physicsWorld, this,
					BodyDef.BodyType.KinematicBody, Model.BOX_FIXTURE_DEF);
			// The connector copies the body's position onto the rectangle but not its rotation.
			physicsConnector = new PhysicsConnector(this, box.body, true, false);
			physicsWorld.registerPhysicsConnector(physicsConnector);
		} else {
			box.body = PhysicsFactory.createBoxBody(physicsWorld, this,
					BodyDef.BodyType.StaticBody, Model.BOX_FIXTURE_DEF);
		}
		
		box.body.setUserData(box);
	}

	/**
	 * Unregisters the connector before destroying the body and nulls each one, so a second call
	 * skips them; box is nulled too, so the view needs setData before init can run again.
	 */
	public void clear() {
		if(physicsConnector != null){
			physicsWorld.unregisterPhysicsConnector(physicsConnector);
			physicsConnector = null;
		}
		if (box.body != null) {
			physicsWorld.destroyBody(box.body);
			box.body = null;
		}
		
		box = null;
		detachSelf();
		// remove this object from current parent
	}
	
	public void destroy() {
		detachChildren();
		// remove images from this object
		clear();
	}
}

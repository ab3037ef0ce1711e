/*
 * Data holder for a rope: a box2d distance joint, the body at its end, a visibility flag that
 * starts false, and an offset vector.
 */
package cn.torlefen.c6.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;

public class Rope {
	public DistanceJoint distanceJoint;
	public Body endBody;
	public boolean visible = false;
	public Vector2 offset= new Vector2();
}

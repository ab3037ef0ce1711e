/*
 * Base game box. The constructor stores the OBox and the group, then calls the overridable init,
 * which copies the OBox x and y into position.
 */
package cn.torlefen.c6.game.box;

import cn.torlefen.c6.game.Group;
import cn.torlefen.c6.vo.OBox;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 *  游戏盒子的基类（封装Box2D）
 */
public class Box {
	public Body body;
	public OBox oBox;
	public Group group;
	public Vector2 position;
	public Box(OBox oBox,Group group){
		this.oBox=oBox;
		this.group=group;
		// Because init runs inside this constructor, a subclass override runs before that
		// subclass's own field initializers.
		init();
	}
	protected void init() {
		position=new Vector2(oBox.x, oBox.y);
	}
	public void update(float pSecondsElapsed) {}

}

/*
 * Places a grouped box by adding its own offset to the group's position when Box calls init.
 */
package cn.torlefen.c6.game.box;

import cn.torlefen.c6.game.Group;
import cn.torlefen.c6.vo.OBox;

import com.badlogic.gdx.math.Vector2;

/**
 * 组合中的盒子，位置为组合位置加上自身偏移
 */
public class StaticBox extends Box {

	public StaticBox(OBox oBox, Group group) {
		super(oBox, group);
	}

	@Override
	protected void init() {
		// group must be non-null by now. A group at (10, 2) with offset (1, -0.5) places the box
		// at (11, 1.5).
		position = new Vector2(group.position.x + oBox.x, group.position.y + oBox.y);
	}

}

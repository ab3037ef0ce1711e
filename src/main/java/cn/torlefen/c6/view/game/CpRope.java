/*
 * Draws a rope as a line from the avatar to the rope's end body, with a small square marking the
 * end point. Each frame, visibility follows rope.visible; when the rope is visible and the avatar
 * has a body, both ends are recomputed from the bodies' centres in metres and converted to pixels.
 */
package cn.torlefen.c6.view.game;

import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.game.Rope;
import cn.torlefen.c6.view.BaseView;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.Util;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class CpRope extends BaseView {

	private Line line;
	private Rectangle joint;
	private Rope rope;

	public CpRope(Rope rope) {
		this.rope = rope;
		init();
	}

	public void init() {
		// These start coordinates are replaced on the first update with a live avatar body.
		line = new Line(0, 0, 100, 100, 4,
				AssetPool.gameActivity.getVertexBufferObjectManager());
		line.setColor(Util.getColorByString("#42CABD"));
		attachChild(line);
		
		joint = new Rectangle(0, 0, 8, 8, AssetPool.gameActivity.getVertexBufferObjectManager());
		joint.setColor(Util.getColorByString("#42CABD"));
		attachChild(joint);
	}
	
	public void updateAvatar(){
		// The colour is picked from BOX_LINE_COLORS at model.avatar.id + 1, so model.avatar must
		// be set.
		line.setColor(Util.getColorByString(Config.BOX_LINE_COLORS[model.avatar.id+1]));
		joint.setColor(Util.getColorByString(Config.BOX_LINE_COLORS[model.avatar.id+1]));
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		setVisible(rope.visible);
		// When skipped, the line keeps its last drawn position.
		if (rope.visible && model.avatar != null && model.avatar.body != null) {
			// 物理世界坐标换算为像素坐标
			float x1 = (model.avatar.body.getWorldCenter().x + Config.AVATAR_JOINT.x) * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float y1 = (model.avatar.body.getWorldCenter().y + Config.AVATAR_JOINT.y) * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			
			float x2 = (rope.endBody.getWorldCenter().x+rope.offset.x) * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			float y2 = (rope.endBody.getWorldCenter().y +rope.offset.y)* PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			
			line.setPosition(x1, y1, x2, y2);
			// Subtracting half the 8-pixel size centres the square on the end point.
			joint.setPosition(x2-joint.getWidth()*0.5f , y2-joint.getHeight()*0.5f);
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}

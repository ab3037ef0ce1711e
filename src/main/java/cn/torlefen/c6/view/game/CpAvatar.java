/*
 * Renders the player avatar as an invisible physics rectangle whose visible sprite sits in an
 * inner child entity, and turns its horizontal position into distance and score every frame. init
 * sizes the collision box from the scaled sprite, then lets CpBox.init place the rectangle and
 * call the overridden addCollider, which builds a dynamic body that starts inactive and asleep. On
 * update the connector moves and rotates the rectangle; the rectangle is then forced upright and
 * the body angle goes only to the inner entity, so the sprite turns while the outer box stays
 * axis-aligned.
 */
package cn.torlefen.c6.view.game;

import cn.torlefen.c6.constant.ERecordType;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.torlefen.c6.game.box.Avatar;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.core.Notification;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.limbo.entity.SaturateableUniformColorSprite;
import org.andengine.util.texturepack.TexturePackTextureRegion;

public class CpAvatar extends CpBox {

	private Entity virtualBox;

	public Avatar getAvatar() {
		return (Avatar) box;
	}

	public CpAvatar(Avatar box) {
		super(box);
	}

	@Override
	public void init() {
		// avatar创建的时候，添加一个虚拟图片盒子
		// 物体碰撞大小要和原始图片大小相等
		virtualBox = new Entity();
		attachChild(virtualBox);

		String src = "avatar_" + (getAvatar().id + 1) + "_1";
		TexturePackTextureRegion textureRegion = (TexturePackTextureRegion) AssetPool
				.getAsset(src + ".png");
		SaturateableUniformColorSprite image = new SaturateableUniformColorSprite(
				-textureRegion.getSourceWidth() / 2,
				-textureRegion.getSourceHeight() / 2, textureRegion,
				AssetPool.gameActivity.getVertexBufferObjectManager());
		image.setScaleX(0.12451362f);
		image.setScaleY(0.12840466f);
		// The sprite sits at minus half its source size inside virtualBox, so its centre is on
		// virtualBox's origin; moving virtualBox by half the scaled size puts that centre in the
		// middle of the rectangle.
		virtualBox.setX(image.getWidthScaled() * 0.5f);
		virtualBox.setY(image.getHeightScaled() * 0.5f);
		virtualBox.attachChild(image);
		// Must come before super.init(), which sizes the rectangle and builds the body from these
		// values.
		box.oBox.width = image.getWidthScaled();
		box.oBox.height = image.getHeightScaled();

		super.init();
		// Runs after super.init(), which sets the box colour, so the rectangle's fill ends up
		// transparent.
		setAlpha(0);
	}

	@Override
	protected void addCollider() {
		box.body = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyDef.BodyType.DynamicBody, Model.AVATAR_FIXTURE_DEF);
		box.body.setUserData(box);
		box.body.setLinearDamping(0.5f);
		box.body.setAngularDamping(0.6f);
		physicsConnector = new PhysicsConnector(this, box.body, true, true);
		physicsWorld.registerPhysicsConnector(physicsConnector);
		// The body is not simulated until it is made active again.
		box.body.setActive(false);
		box.body.setAwake(false);
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// 主人公的位移计算
		float newDistance = Math.max(0, getX() - 340.80002f);
		float incDis = newDistance - model.distance;
		model.distance = newDistance;
		int score = (int) ((model.distance - 681.60004f + 340.80002f)
				/ 550.0f);
		if (score > 0 && score > model.result.getScore()) {
			model.result.setScore(score);
			model.record(ERecordType.SCORE, 1);
			Notification.send(Ntf.UPDATE_SCORE_DISTANCE);
		}

		if (incDis != 0) {
			Notification.send(Ntf.UPDATE_BG_X, incDis);
		}
		// 强制固定角度
		setRotation(0);
		// 弧度转角度
		virtualBox.setRotation((float) Math.toDegrees(box.body.getAngle()));
	}
}

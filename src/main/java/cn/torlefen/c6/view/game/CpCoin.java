/*
 * Shows a coin as a 44x40 static physics box: a transparent rectangle plus a coin sprite that each
 * instance attaches only once.
 */
package cn.torlefen.c6.view.game;

import cn.torlefen.c6.game.Model;
import cn.torlefen.c6.game.box.Box;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.Bug;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.limbo.entity.SaturateableUniformColorSprite;
import org.andengine.util.texturepack.TexturePackTextureRegion;

public class CpCoin extends CpBox {
	private boolean hasImage;

	public CpCoin(Box box) {
		super(box);
	}

	@Override
	public void init() {
		// hasImage stops the repeated init from setData from attaching a second sprite.
		if (!hasImage) {
			hasImage = true;
			String src = "coin";
			TexturePackTextureRegion textureRegion = (TexturePackTextureRegion) AssetPool
					.getAsset(src + ".png");
			try {
				SaturateableUniformColorSprite image = new SaturateableUniformColorSprite(
						0, 0, textureRegion,
						AssetPool.gameActivity
								.getVertexBufferObjectManager());
				// A trimmed texture region moves the sprite by the region's source offset.
				if(textureRegion.isTrimmed()){
					image.setPosition(textureRegion.getSourceX(), textureRegion.getSourceY());
				}
				attachChild(image);
				image.setScaleCenter(0, 0);
				// Scaling from the top-left corner keeps that offset as the anchor.
				image.setScale(0.4f);
			} catch (Exception e) {
				// Only logged; the coin still gets its size and body below.
				Bug.e("setImage>>" + src);
			}
		}

		// A fixed size replaces whatever the Box held, before super.init reads it.
		box.oBox.width = 44;
		box.oBox.height = 40;
		super.init();
		setAlpha(0);
	}

	@Override
	protected void addCollider() {
		// No connector is made, so clear() only destroys the body.
		box.body = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyDef.BodyType.StaticBody, Model.COIN_FIXTURE_DEF);
		box.body.setUserData(box);
	}
}

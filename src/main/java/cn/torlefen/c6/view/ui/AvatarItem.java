/*
 * Shows one avatar picture and, when selectable, loads a layout with lock and selected marks and a
 * button. Each frame it sets both marks from model.user, and a click selects the avatar if it is
 * unlocked or opens the purchase promo for it.
 */
package cn.torlefen.c6.view.ui;

import cn.torlefen.c6.UtilPay;
import cn.torlefen.c6.constant.EStoreId;
import cn.torlefen.c6.view.BaseView;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.ui.UIButton;
import cn.bravelin.engine.ui.UIView;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * 主播头像; when selectable it shows locked / selected and selects or buys on a click.
 */
public class AvatarItem extends BaseView {
	private int avatarId;
	private UIView spLock;
	private UIView spSelected;

	public AvatarItem(int avatarId, boolean isSelectable) {
		this.avatarId = avatarId;
		// Avatar ids start at 0 while picture names start at 1: id 0 loads avatar_1_1.png.
		attachChild(new Sprite(0, 0, (ITextureRegion) AssetPool.getAsset("avatar_" + (avatarId + 1) + "_1.png"),
				AssetPool.gameActivity.getVertexBufferObjectManager()));
		// A non-selectable item loads no layout, so spLock stays null and onManagedUpdate changes
		// nothing.
		if (isSelectable) {
			initWithJson("game123/ui.json", "AvatarItem");
		}
	}

	@Override
	public void viewLoaded() {
		super.viewLoaded();
		spLock = getChildByName("spLock");
		spSelected = getChildByName("spSelected");
		setClickListener("btnAvatar");
	}

	private boolean isUnlocked() {
		return model.user.unlockAvatarIds.contains(avatarId);
	}

	/**
	 * A selectable item follows the player's avatars: a purchase (BUY_AVATAR_RESULT) unlocks it
	 * and a selection elsewhere in the list moves the selected mark.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (spLock != null) {
			spLock.setVisible(!isUnlocked());
			spSelected.setVisible(model.user.selectedAvatar == avatarId);
		}
	}

	@Override
	public void onClick(UIButton pButton, TouchEvent pSceneTouchEvent) {
		super.onClick(pButton, pSceneTouchEvent);
		if (isUnlocked()) {
			model.selectAvatar(avatarId);
		} else {
			UtilPay.showPromo(EStoreId.AVATAR, avatarId, false);
		}
	}
}

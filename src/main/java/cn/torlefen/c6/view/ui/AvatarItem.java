package cn.torlefen.c6.view.ui;

import cn.torlefen.c6.UtilPay;
import cn.torlefen.c6.constant.EStoreId;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.view.BaseView;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.ui.UIButton;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * 主播头像; when selectable it shows locked / selected and selects or buys on a click.
 */
public class AvatarItem extends BaseView {
	private int avatarId;

	public AvatarItem(int avatarId, boolean isSelectable) {
		this.avatarId = avatarId;
		attachChild(new Sprite(0, 0, (ITextureRegion) AssetPool.getAsset("avatar_" + (avatarId + 1) + "_1.png"),
				AssetPool.gameActivity.getVertexBufferObjectManager()));
		if (isSelectable) {
			initWithJson("game123/ui.json", "AvatarItem");
		}
	}

	@Override
	public void viewLoaded() {
		super.viewLoaded();
		setClickListener("btnAvatar");
		addListener(Ntf.BUY_AVATAR_RESULT);
		showState();
	}

	@Override
	public void handle(int type, Object data) {
		showState();
	}

	private boolean isUnlocked() {
		return model.user.unlockAvatarIds.contains(avatarId);
	}

	private void showState() {
		getChildByName("spLock").setVisible(!isUnlocked());
		getChildByName("spSelected").setVisible(model.user.selectedAvatar == avatarId);
	}

	@Override
	public void onClick(UIButton pButton, TouchEvent pSceneTouchEvent) {
		super.onClick(pButton, pSceneTouchEvent);
		if (isUnlocked()) {
			model.selectAvatar(avatarId);
			// the other items of the list drop their selected mark
			IEntity list = getParent();
			for (int i = 0; i < list.getChildCount(); i++) {
				if (list.getChildByIndex(i) instanceof AvatarItem) {
					((AvatarItem) list.getChildByIndex(i)).showState();
				}
			}
		} else {
			UtilPay.showPromo(EStoreId.AVATAR, avatarId, false);
		}
	}
}

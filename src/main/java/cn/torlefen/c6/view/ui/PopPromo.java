package cn.torlefen.c6.view.ui;

import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.bravelin.engine.ui.UIButton;

import org.andengine.input.touch.TouchEvent;

/**
 * 购买弹框: finishes the item that Model.preBuyStoreItem recorded.
 */
public class PopPromo extends BasePop {
	/** what POP_PROMO carried: true lets the confirm button grant the item */
	private boolean isPaid;

	public PopPromo(boolean isPaid) {
		this.isPaid = isPaid;
		initWithJson("game123/ui.json", "PopPromo");
	}

	@Override
	public void viewLoaded() {
		super.viewLoaded();
		setClickListener("btnConfirm");
		setClickListener("btnClose");
	}

	@Override
	public void onClick(UIButton pButton, TouchEvent pSceneTouchEvent) {
		super.onClick(pButton, pSceneTouchEvent);
		finish(pButton.name.equals("btnConfirm") && isPaid);
	}

	/**
	 * Closes the popup, then finishes the purchase as success or failure.
	 */
	public void finish(boolean isSuccess) {
		destroy();
		Model.instance.onBuyFinish(isSuccess ? Ntf.SDK_BUY_SUCCESS : Ntf.SDK_BUY_FAILED);
	}
}

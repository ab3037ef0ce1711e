/*
 * Popup for one purchase: confirm either grants the item at once or hands it to UtilPay.pay, and
 * close fails it. The store and related ids are copied from Model.instance when the popup is
 * built, so finish reports the item it was opened for.
 */
package cn.torlefen.c6.view.ui;

import cn.torlefen.c6.UtilPay;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.bravelin.engine.App;
import cn.bravelin.engine.ui.UIButton;

import org.andengine.input.touch.TouchEvent;

/**
 * 购买弹框: finishes the item that Model.preBuyStoreItem held when it opened.
 */
public class PopPromo extends BasePop {
	/** what POP_PROMO carried: true lets the confirm button grant a free item, or any item with real pay off */
	private boolean isPaid;
	private int storeId = Model.instance.storeId;
	private int relatedId = Model.instance.relatedId;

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
		// Any button other than confirm, btnClose here, counts as a failed purchase.
		if (!pButton.name.equals("btnConfirm")) {
			finish(false);
		} else if (isPaid && (UtilPay.isDisabledPay(storeId) || !App.isTruePay)) {
			finish(true);
		} else {
			// 直接计费: billing decides
			destroy();
			// The popup is gone before billing starts, and finish is not called on this path.
			UtilPay.pay(storeId, relatedId);
		}
	}

	/**
	 * Closes the popup, then finishes the purchase as success or failure.
	 */
	public void finish(boolean isSuccess) {
		// Destroyed before onBuyFinish, so the popup is already off screen whatever the result
		// triggers.
		destroy();
		Model.instance.onBuyFinish(isSuccess ? Ntf.SDK_BUY_SUCCESS : Ntf.SDK_BUY_FAILED, storeId, relatedId);
	}
}

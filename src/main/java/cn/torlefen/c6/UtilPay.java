/*
 * Routes a purchase of a store item either to a third-party billing SDK or straight to a POP_PROMO
 * notification. showPromo and pay both record the pending item on the model first. When
 * App.isTruePay is off, or the item is disabled, no order is placed and POP_PROMO is sent;
 * showPromo sends false only when billing is off. showPromo also lets the SDK decide whether a
 * popup is shown instead of ordering. Orders are logged as a BuyStart_ event plus the store id.
 */
package cn.torlefen.c6;

import cn.torlefen.c6.constant.EStat;
import cn.torlefen.c6.constant.EStoreId;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.bravelin.engine.App;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.utils.Bug;

import com.pelvenex.sdk.CeltAgent;

public class UtilPay {

	public static final void showPromo(final int storeId, final int relatedId, final boolean isInset) {
		Bug.e("showPromo/" + storeId + "/" + relatedId + "/" + isInset);
		Model.instance.preBuyStoreItem(storeId, relatedId);

		if (true == App.isTruePay) {
			if (true == isDisabledPay(storeId)) {
				Notification.send(Ntf.POP_PROMO, true);
			} else {
				if (true == shouldPopup(storeId, isInset)) {
					Notification.send(Ntf.POP_PROMO, true);
				} else {
					if (App.isDebug) {
						App.getInstance().showTip("第三方计费：" + storeId);
					}
					CeltAgent.getInstance().onEvent(EStat.BuyStart_ + storeId);
					order(storeId);
				}
			}
		} else {
			// 不计费
			Notification.send(Ntf.POP_PROMO, false);
		}
	}

	public static final void pay(final int storeId, final int relatedId) {
		Bug.e("pay/" + storeId + "/" + relatedId);
		Model.instance.preBuyStoreItem(storeId, relatedId);

		if (true == App.isTruePay) {
			if (true == isDisabledPay(storeId)) {
				Notification.send(Ntf.POP_PROMO, true);
			} else {
				if (App.isDebug) {
					App.getInstance().showTip("直接计费：" + storeId);
				}
				CeltAgent.getInstance().onEvent(EStat.BuyStart_ + storeId);
				order(storeId);
			}
		} else {
			// 不计费，回调成功
			Notification.send(Ntf.POP_PROMO, true);
		}
	}

	/**
	 * 依据sdk设定判断是否可以计费
	 */
	public static final boolean shouldPopup(int storeId, boolean isInset) {
		// In debug builds the SDK is not consulted and false is returned, so showPromo goes
		// straight to ordering.
		boolean ret;
		if(App.isDebug){
			ret = false;
		} else {
			ret = CeltAgent.getInstance().shouldPopup(storeId, isInset);
			Bug.e("SDK:::::::::::" + ret + "::" + storeId + "::" + isInset);
		}
		return ret;
	}

	/**
	 * 依据策划设定判断是否可以计费
	 */
	public static final boolean isDisabledPay(int storeId) {
		// Only RELIVE_FREE (6) is disabled; every other id returns false.
		switch (storeId) {
		case EStoreId.RELIVE_FREE:
			return true;
		}
		return false;
	}

	/**
	 * The SDK order call is posted to the activity's UI thread, with 0 as its second argument.
	 */
	private static void order(final int storeId) {
		AssetPool.gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				CeltAgent.getInstance().order(storeId, 0);
			}
		});
	}

	public static int getUIType() {
		return CeltAgent.getInstance().getUiType();
	}
}

/*
 * Keeps at most one PopPromo and finds it by name: POP_PROMO replaces it, while REMOVE_POP and a
 * key press close it as a failed purchase.
 */
package cn.torlefen.c6.view.ui;

import android.view.KeyEvent;

import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.view.BaseView;

/**
 * 弹出层: holds the promo popup.
 */
public class PopLayer extends BaseView {
	public PopLayer() {
		addListener(Ntf.POP_PROMO);
		addListener(Ntf.REMOVE_POP);
	}

	@Override
	public void handle(int type, Object data) {
		// Looked up by name each time, so no field has to track a popup that has already closed
		// itself.
		PopPromo pop = (PopPromo) getChildByName("PopPromo");
		if (type == Ntf.POP_PROMO) {
			// A new purchase takes the place of an older popup, which goes without finishing.
			if (pop != null) {
				pop.destroy();
			}
			// POP_PROMO carries a Boolean, unboxed here into the popup's isPaid.
			attachChild(new PopPromo((Boolean) data));
		} else if (pop != null) {
			pop.finish(false);
		}
	}

	/**
	 * The back key closes an open popup as a failed purchase.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		PopPromo pop = (PopPromo) getChildByName("PopPromo");
		if (pop == null) {
			return true;
		}
		pop.finish(false);
		return false;
	}
}

/*
 * Holds the current window and swaps it on notifications. Each WIN_* or GAME_OVER builds a fresh
 * window and destroys the old one, CLOSE_WIN destroys the window it carries, and network or server
 * errors show a tip.
 */
package cn.torlefen.c6.view.ui;

import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.view.BaseView;
import cn.bravelin.engine.App;
import cn.bravelin.engine.ui.UIView;

/**
 * UI层: shows one window at a time, WinStart first.
 */
public class UILayer extends BaseView {
	private BaseWindow win;

	public UILayer() {
		addListener(Ntf.WIN_START);
		addListener(Ntf.WIN_RANK);
		addListener(Ntf.WIN_STAT);
		addListener(Ntf.WIN_AVATAR);
		addListener(Ntf.CLOSE_WIN);
		addListener(Ntf.GAME_OVER);
		addListener(Ntf.ERROR_NETWORK);
		addListener(Ntf.ERROR_SERVER);
		show(new WinStart());
	}

	@Override
	public void handle(int type, Object data) {
		switch (type) {
		case Ntf.WIN_START:
		case Ntf.GAME_OVER:
			show(new WinStart());
			break;
		case Ntf.WIN_RANK:
			show(new WinRank());
			break;
		case Ntf.WIN_STAT:
			show(new WinStat());
			break;
		case Ntf.WIN_AVATAR:
			show(new WinAvatar());
			break;
		case Ntf.CLOSE_WIN:
			// Forgets the window only when it is the current one, so a later show does not destroy
			// it a second time; any other view passed in is still destroyed.
			if (data == win) {
				win = null;
			}
			((UIView) data).destroy();
			break;
		case Ntf.ERROR_NETWORK:
			App.getInstance().showTip("网络连接失败");
			break;
		case Ntf.ERROR_SERVER:
			App.getInstance().showTip("服务器错误");
			break;
		}
	}

	private void show(BaseWindow window) {
		// On the first call from the constructor win is still null.
		if (win != null) {
			win.destroy();
		}
		win = window;
		attachChild(win);
	}
}

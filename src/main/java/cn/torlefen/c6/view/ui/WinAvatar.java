/*
 * Lists every avatar as a selectable AvatarItem in a horizontal scroll view inside spList; the
 * return button goes back to WinStart.
 */
package cn.torlefen.c6.view.ui;

import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.view.BaseScrollView;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.ui.UIButton;

import org.andengine.input.touch.TouchEvent;

/**
 * 主播窗口: every avatar in a horizontal scroll list.
 */
public class WinAvatar extends BaseWindow {
	private static final float ITEM_WIDTH = 200;

	public WinAvatar() {
		initWithJson("game123/ui.json", "WinAvatar");
	}

	@Override
	public void viewLoaded() {
		super.viewLoaded();
		setClickListener("btnReturn");

		BaseScrollView scrollView = new BaseScrollView();
		scrollView.name = "scrollView";
		// BOX_LINE_COLORS has one colour per avatar after the default one
		int size = Config.BOX_LINE_COLORS.length - 1;
		for (int i = 0; i < size; i++) {
			AvatarItem item = new AvatarItem(i, true);
			// Items sit 200 px apart at scale 0.6; with 5 avatars the content is 1000 px wide.
			item.setX(i * ITEM_WIDTH);
			item.setScale(0.6f);
			scrollView.container.attachChild(item);
		}
		// Content width is size * 200 in an 800 px wide view, so with 5 avatars the list scrolls
		// by at most 200 px.
		scrollView.initHorizontal(size * ITEM_WIDTH, ITEM_WIDTH, 800, ITEM_WIDTH);
		getChildByName("spList").attachChild(scrollView);
		// registered after the items' buttons, so a drag reaches the list before them
		scrollView.registerTouch();
	}

	@Override
	public void onClick(UIButton pButton, TouchEvent pSceneTouchEvent) {
		super.onClick(pButton, pSceneTouchEvent);
		if (pButton.name.equals("btnReturn")) {
			Notification.send(Ntf.WIN_START);
		}
	}
}

/*
 * Leaderboard window. It shows the player's name and best score, makes sure the player has a
 * server role, then loads either the top list or the list around the player and draws up to seven
 * rows into spList. Server answers come back through GetList and Rename callbacks, which do
 * nothing once model is null. Creating a role ends in ROLE_CREATED, which redraws the player and
 * loads the top list.
 */
package cn.torlefen.c6.view.ui;

import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.vo.ORankItem;
import cn.bravelin.engine.App;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.ui.UIButton;
import cn.bravelin.engine.ui.UILabel;
import cn.bravelin.engine.ui.UIView;
import cn.bravelin.p1.model.api.rank.GetList;
import cn.bravelin.p1.model.api.usr.Rename;
import cn.bravelin.p1.ui.InputNameAlert;
import cn.bravelin.p1.utils.RandomNameUtil;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

/**
 * 排行榜: top players or those around the player, with the player's name and best score.
 */
public class WinRank extends BaseWindow {
	/**
	 * The most rows drawn, whatever the server returns.
	 */
	private static final int ROWS = 7;

	public WinRank() {
		initWithJson("game123/ui.json", "WinRank");
	}

	@Override
	public void viewLoaded() {
		super.viewLoaded();
		setClickListener("btnReturn");
		setClickListener("btnRename");
		setClickListener("btnTop");
		setClickListener("btnMe");
		addListener(Ntf.ROLE_CREATED);
		showUser();

		// the server knows a player by the token that CreateRole gives
		if (model.user.uuid == null) {
			// Either the player types a name, or a random one is sent straight away.
			if (App.inputNameEnabled) {
				InputNameAlert.showCreateDialog();
			} else {
				model.reqCreateRole(RandomNameUtil.get(), false);
			}
		} else {
			// A known player gets the top list at once.
			loadList(true);
		}
	}

	@Override
	public void handle(int type, Object data) {
		// ROLE_CREATED
		showUser();
		loadList(true);
	}

	@Override
	public void onClick(UIButton pButton, TouchEvent pSceneTouchEvent) {
		super.onClick(pButton, pSceneTouchEvent);
		if (pButton.name.equals("btnReturn")) {
			Notification.send(Ntf.WIN_START);
		} else if (pButton.name.equals("btnRename")) {
			// Opens the rename dialog with the current name, or an empty one when none is set.
			InputNameAlert.showRenameDialog(0, model.user.name == null ? "" : model.user.name, this);
		} else {
			// btnTop and btnMe: the top list for btnTop, the list around the player for btnMe.
			loadList(pButton.name.equals("btnTop"));
		}
	}

	/**
	 * Sends a rename to the server; the local name changes and is saved only after the server
	 * answers with the name it accepted.
	 */
	public void reqName(String name) {
		new Rename(name, new Rename.IAck() {
			@Override
			public void onComplete(String name) {
				// the window may have closed while the server answered
				if (model != null) {
					model.user.name = name;
					model.save();
					showUser();
				}
			}
		});
	}

	private void showUser() {
		setLabelContent("txtName", model.user.name == null ? "" : model.user.name);
		setLabelContent("txtBestScore", "" + model.user.getBestScore());
	}

	private void loadList(boolean isTop) {
		// Frame 1 marks the tab being shown and frame 0 the other one.
		getChildByName("btnTop").gotoFrame(isTop ? 1 : 0);
		getChildByName("btnMe").gotoFrame(isTop ? 0 : 1);
		new GetList(isTop, new GetList.IAck() {
			@Override
			public void onComplete(ArrayList<ORankItem> list) {
				if (model != null) {
					showList(list);
				}
			}
		});
	}

	private void showList(ArrayList<ORankItem> list) {
		UIView spList = getChildByName("spList");
		// Old rows are destroyed first, so switching tabs never leaves rows from the other list
		// behind.
		spList.destroyChildren();
		// Stops at the shorter of the list and ROWS: 10 entries draw 7 rows, 3 entries draw 3.
		for (int i = 0; i < list.size() && i < ROWS; i++) {
			ORankItem item = list.get(i);
			addCell(spList, "txtRank", "" + item.rank, 0, i);
			addCell(spList, "txtName", item.name == null ? "" : item.name, 120, i);
			addCell(spList, "txtScore", "" + item.bestScore, 420, i);
		}
	}

	private void addCell(UIView spList, String name, String text, float x, int index) {
		UILabel label = new UILabel(text, App.FONT_DEFAULT, 26, "#FFFFFF", HorizontalAlign.LEFT);
		label.name = name;
		// Rows are 36 px apart: row index 2 sits at y 72, with the rank at x 0, the name at 120
		// and the score at 420.
		label.setPosition(x, index * 36);
		spList.attachChild(label);
	}
}

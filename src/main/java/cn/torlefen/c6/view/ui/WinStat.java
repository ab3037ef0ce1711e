/*
 * Statistics window that fills four rows, each showing today's value and the all-time total from
 * model.user.stat, with a title. The return and close buttons, any key and a set hasQuit flag each
 * send WIN_START.
 */
package cn.torlefen.c6.view.ui;

import android.view.KeyEvent;

import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.vo.OUserStat;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.ui.UIButton;
import cn.bravelin.engine.ui.UIView;
import cn.bravelin.engine.utils.Util;

import org.andengine.input.touch.TouchEvent;

public class WinStat extends BaseWindow {
	public WinStat() {
		initWithJson("game123/ui.json", "WinStat");
	}

	@Override
	public void viewLoaded() {
		super.viewLoaded();

		setClickListener("btnReturn");
		setClickListener("btnClose");

		OUserStat stat = model.user.stat;
		showStat(getChildByName("stat_0"), stat.bestScore.today, stat.bestScore.total, "最佳得分");
		
		// The average uses float division and shows 0 when no games were played; for example score
		// 250 over 3 games gives 83.33, passed to Util.round with scale 0.
		showStat(getChildByName("stat_1"), stat.played.today == 0 ? 0 : stat.score.today*1f/stat.played.today, stat.played.total == 0 ? 0 : stat.score.total*1f/stat.played.total, "平均得分", 0);
		showStat(getChildByName("stat_2"), stat.played.today, stat.played.total, "游戏次数");
		showStat(getChildByName("stat_3"), stat.fire.today, stat.fire.total, "获得钻石");
	}

	private void showStat(UIView view, int value0, int value1, String name){
		// value_0 holds today's figure and value_1 the total, as the callers pass them.
		setLabelContent("value_0", "" + value0, view);
		setLabelContent("value_1", "" + value1, view);
		showStat(view, name);
	}
	private void showStat(UIView view, int value0, int value1, String name, String end){
		setLabelContent("value_0", value0 + end, view);
		setLabelContent("value_1", value1 + end, view);
		showStat(view, name);
	}
	private void showStat(UIView view, float value0, float value1, String name, int scale){
		// Both values are rounded by Util.round to the given scale before display.
		setLabelContent("value_0", "" + Util.round(value0, scale), view);
		setLabelContent("value_1", "" + Util.round(value1, scale), view);
		showStat(view, name);
	}
	private void showStat(UIView view, String name){
		// Every overload ends here to set the row title.
		setLabelContent("txtTitle",name, view);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// hasQuit is turned into a single WIN_START message and then cleared.
		if (hasQuit) {
			Notification.send(Ntf.WIN_START);
			hasQuit = false;
		}
	}
	
	@Override
	public void onClick(UIButton pButton, TouchEvent pSceneTouchEvent) {
		super.onClick(pButton, pSceneTouchEvent);

		if (pButton.name.equals("btnReturn") || pButton.name.equals("btnClose")) {
			Notification.send(Ntf.WIN_START);
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key code, not only back, sends WIN_START.
		Notification.send(Ntf.WIN_START);
		return false;
	}
}

/*
 * A contract for views that subscribe to notifications and wire up named labels and buttons. In
 * BaseView, the two-argument forms search the view itself and the three-argument forms search the
 * given parent.
 */
package cn.torlefen.c6.view;

import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.ui.UIView;

public interface IViewHelper extends Notification.IHandler{

	/** 添加事件侦听*/
	public void addListener(int type);

	/** 设置文本内容*/
	public void setLabelContent(String name, String text);

	/** 设置按钮事件监听*/
	public void setClickListener(String name);

	/** 设置标签文本内容*/
	public void setLabelContent(String name, String text, UIView parent);

	/** 设置按钮事件监听*/
	public void setClickListener(String name, UIView parent);

}

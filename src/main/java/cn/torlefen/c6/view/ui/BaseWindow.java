/*
 * Base of the windows that UILayer shows one at a time; hasQuit is for subclasses.
 */
package cn.torlefen.c6.view.ui;

import cn.torlefen.c6.view.BaseView;

/**
 * 窗口基类
 */
public class BaseWindow extends BaseView {
	protected boolean hasQuit;
}

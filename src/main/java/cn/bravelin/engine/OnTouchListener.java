/*
 * Callback a UIButton calls with itself and the release event when it is clicked.
 */
package cn.bravelin.engine;

import cn.bravelin.engine.ui.UIButton;

import org.andengine.input.touch.TouchEvent;

public interface OnTouchListener {
	void onClick(UIButton pButton, TouchEvent pSceneTouchEvent);
}

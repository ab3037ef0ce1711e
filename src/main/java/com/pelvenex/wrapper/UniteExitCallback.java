/*
 * Adapter that passes both exit answers unchanged to the ExitListener given at construction.
 */
package com.pelvenex.wrapper;

import cn.cmgame.billing.api.GameInterface;

/**
 * Passes the answer of China Mobile's exit dialog on to an ExitListener.
 */
class UniteExitCallback implements GameInterface.GameExitCallback {
	private final ExitListener listener;

	UniteExitCallback(ExitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onConfirmExit() {
		listener.onConfirmExit();
	}

	@Override
	public void onCancelExit() {
		listener.onCancelExit();
	}
}

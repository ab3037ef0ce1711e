/*
 * Receives the player's answer to an exit confirmation: confirm or cancel.
 */
package com.pelvenex.wrapper;

public interface ExitListener {
	void onConfirmExit();

	void onCancelExit();
}

/*
 * The single result hook that every pay channel reports through.
 */
package com.pelvenex.wrapper;

public interface PayCallback {
	/**
	 * 0: success, 1: failure, 3: cancelled
	 */
	void onResult(int code);
}

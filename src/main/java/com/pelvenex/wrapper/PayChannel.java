/*
 * Common surface of the pay channels: init must run before pay, and onPause, onResume and exit
 * follow the app's lifecycle.
 */
package com.pelvenex.wrapper;

import android.content.Context;

/**
 * One way to pay. status: 0 before init, 1 ready, 2 init failed.
 */
public abstract class PayChannel {
	public int status;

	public abstract void init(Context context, ChannelConfig config, PayCallback callback);

	public abstract void pay(int id);

	public abstract void onPause(Context context);

	public abstract void onResume(Context context);

	public abstract void exit();
}

/*
 * Selects a carrier billing channel from the type Utils.getChannelType reports, and forwards
 * payments to it. init builds only the matching channel, and pay builds any missing one on demand
 * before delegating. All channels share the context, config and callback stored by init, so init
 * must run before pay. Pause and resume go to both analytics agents whatever the carrier is.
 */
package com.pelvenex.wrapper;

import android.content.Context;

import cn.egame.terminal.sdk.log.EgameAgent;

import com.pelvenex.utils.Utils;
import com.chinaMobile.MobileAgent;

public class ChannelRouter extends PayChannel {
	private UnicomPayChannel unicomChannel;
	private MmPayChannel mmChannel;
	private EgamePayChannel egameChannel;

	private PayCallback callback;

	private ChannelConfig config;
	private Context context;

	private void initMmChannel() {
		mmChannel = new MmPayChannel();
		mmChannel.init(context, config, callback);
	}

	private void initUnicomChannel() {
		unicomChannel = new UnicomPayChannel();
		unicomChannel.init(context, config, callback);
	}
	private void initEgameChannel() {
		egameChannel = new EgamePayChannel();
		egameChannel.init(context, config, callback);
	}

	@Override
	public void init(Context context, ChannelConfig config, PayCallback callback) {
		this.context = context;
		this.config = config;
		this.callback = callback;
		// 1: mobile, 2: unicom, 4: telecom
		int channelType = Utils.getChannelType(this.context, null);
		if (channelType == 1) {
			initMmChannel();
		} else if (channelType == 2) {
			initUnicomChannel();
		} else if (channelType == 4) {
			initEgameChannel();
		}
		// Status becomes 1 even when the type matches no channel and none is built.
		status = 1;
	}

	@Override
	public void pay(int id) {
		// The type is read again on every payment, so a type that differs from the one seen at
		// init still reaches a channel, built here with the stored config.
		int channelType = Utils.getChannelType(this.context, null);
		if (channelType == 1) {
			if (mmChannel == null) {
				initMmChannel();
			}
			mmChannel.pay(id);
		} else if (channelType == 2) {
			if (unicomChannel == null) {
				initUnicomChannel();
			}
			unicomChannel.pay(id);
		} else if (channelType == 4) {
			if (egameChannel == null) {
				initEgameChannel();
			}
			egameChannel.pay(id);
		}else {
			// Any other type reports result 1 to the caller at once, with no billing SDK involved.
			callback.onResult(1);
		}
	}

	@Override
	public void onPause(Context context) {
		MobileAgent.onPause(context);
		EgameAgent.onPause(context);
	}

	@Override
	public void onResume(Context context) {
		MobileAgent.onResume(context);
		EgameAgent.onResume(context);
	}

	@Override
	public void exit() {
		// do nothing
	}

}

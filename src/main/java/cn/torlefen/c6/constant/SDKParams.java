/*
 * Reads an integer parameter from a new ChannelConfig on each call.
 */
package cn.torlefen.c6.constant;

import cn.bravelin.engine.asset.AssetPool;

import com.pelvenex.wrapper.ChannelConfig;

/**
 * SDK参数（FREQUENCY_POPUP, RATIO_OF_START_PAY, HAS_SHARE），读自随包的计费配置 pay.json
 */
public class SDKParams {

	public static int getInt(String key) {
		ChannelConfig config = new ChannelConfig(AssetPool.gameActivity);
		// A missing key gives "0" and so 0. A value that is not an integer throws
		// NumberFormatException.
		return Integer.parseInt(config.get(key, "0"));
	}
}

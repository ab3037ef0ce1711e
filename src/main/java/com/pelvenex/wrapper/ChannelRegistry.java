/*
 * Process-wide map from channel name to PayChannel, shared through a static field.
 */
package com.pelvenex.wrapper;

import java.util.HashMap;

/**
 * The channels in use by name; "OPC" is the ChannelRouter.
 */
public class ChannelRegistry {
	public static HashMap<String, PayChannel> channels = new HashMap<String, PayChannel>();
}

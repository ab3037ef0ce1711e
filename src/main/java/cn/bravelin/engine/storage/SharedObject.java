/*
 * Static helpers: an initializer that keeps nothing, and a signature function that hashes the
 * request body with Util.MD5.
 */
package cn.bravelin.engine.storage;

import android.content.Context;

import cn.bravelin.engine.utils.Util;

public class SharedObject {
	/**
	 * Nothing in the project reads stored values, so the context is not kept.
	 */
	public static void initialize(Context p_context) {
	}

	/**
	 * Request signature: the MD5 of the exact body sent.
	 */
	public static String getCode(String p_body) {
		return Util.MD5(p_body);
	}
}

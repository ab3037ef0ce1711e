/*
 * Static helpers for colour strings, random ranges, MD5 hex and decimal rounding. getColorByString
 * splits getColor's packed integer into three channels.
 */
package cn.bravelin.engine.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.andengine.util.color.Color;

public class Util {
	/**
	 * "#RRGGBB" to an opaque andengine Color.
	 */
	public static Color getColorByString(String p_color) {
		int c = getColor(p_color);
		// "#FF8000" gives 0xFF8000, which becomes channels 1.0, about 0.502 and 0.0.
		return new Color((c >> 16 & 0xFF) / 255f, (c >> 8 & 0xFF) / 255f, (c & 0xFF) / 255f);
	}

	/**
	 * "#rrggbb" to 0xRRGGBB, without alpha.
	 */
	public static int getColor(String p_color) {
		// The first character is dropped without being checked. An eight-digit value above
		// 0x7FFFFFFF, such as "#FFFFFFFF", throws NumberFormatException.
		return Integer.parseInt(p_color.substring(1), 16);
	}

	/**
	 * A value in [min, max).
	 */
	public static float random(float min, float max) {
		// Math.random is below 1, so max itself is never returned; with min greater than max the
		// result falls in (max, min].
		return min + (float) Math.random() * (max - min);
	}

	/**
	 * Lowercase hex MD5 of the UTF-8 bytes.
	 */
	public static String MD5(String p_str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(p_str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// %02x writes each byte as two digits in 0 to ff, so the result is always 32
				// characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Half-up rounding to scale decimals, e.g. round(83.335f, 2) gives 83.34.
	 */
	public static float round(float value, int scale) {
		// Going through Float.toString rounds the printed "83.335". new BigDecimal(83.335f) would
		// hold 83.33499..., which rounds down to 83.33.
		return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
	}
}

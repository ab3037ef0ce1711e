/*
 * Package-private holder that pairs a style string with a value string.
 */
package cn.bravelin.engine.utils;

class OLocal {
	String style;
	String value;

	OLocal(String style, String value) {
		this.style = style;
		this.value = value;
	}
}

// Stand-in for longevitysoft's String: a <string> value.
package com.longevitysoft.android.xml.plist.domain;

public class String extends PListObject {
	private final java.lang.String mValue;

	public String(final java.lang.String pValue) {
		this.mValue = pValue;
	}

	public java.lang.String getValue() {
		return this.mValue;
	}
}

// Stand-in for longevitysoft's String: a <string> value.
package com.longevitysoft.android.xml.plist.domain;

public class String extends PListObject {
	private final java.lang.String mValue;

	public String(java.lang.String pValue) { mValue = pValue; }
	public java.lang.String getValue() { return mValue; }
}

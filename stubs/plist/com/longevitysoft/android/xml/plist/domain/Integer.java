// Stand-in for longevitysoft's Integer: an <integer> value.
package com.longevitysoft.android.xml.plist.domain;

public class Integer extends PListObject {
	private final int mValue;

	public Integer(int pValue) { mValue = pValue; }
	public int getValue() { return mValue; }
}

// Stand-in for longevitysoft's Real: a <real> value.
package com.longevitysoft.android.xml.plist.domain;

public class Real extends PListObject {
	private final float mValue;

	public Real(float pValue) { mValue = pValue; }
	public float getValue() { return mValue; }
}

// Stand-in for longevitysoft's PList: a parsed property list.
package com.longevitysoft.android.xml.plist.domain;

public class PList {
	private final PListObject mRootElement;

	public PList(PListObject pRootElement) { mRootElement = pRootElement; }
	public PListObject getRootElement() { return mRootElement; }
}

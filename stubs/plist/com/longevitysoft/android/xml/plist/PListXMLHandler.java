// Stand-in for longevitysoft's PListXMLHandler: holds the tree that PListXMLParser read.
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.PList;

public class PListXMLHandler {
	private PList mPlist;

	public PList getPlist() { return mPlist; }
	void setPlist(PList pPlist) { mPlist = pPlist; }
}

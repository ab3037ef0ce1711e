// Stand-in for longevitysoft's Dict: a property list dictionary.
package com.longevitysoft.android.xml.plist.domain;

import java.util.HashMap;
import java.util.Map;

public class Dict extends PListObject {
	private final Map<java.lang.String, PListObject> mConfigMap = new HashMap<java.lang.String, PListObject>();

	public Map<java.lang.String, PListObject> getConfigMap() { return mConfigMap; }
}

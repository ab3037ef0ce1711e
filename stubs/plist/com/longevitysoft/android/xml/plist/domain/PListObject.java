// Stand-in for longevitysoft's PListObject: base of the property list values.
package com.longevitysoft.android.xml.plist.domain;

public abstract class PListObject {
}

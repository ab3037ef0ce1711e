// Stand-in for longevitysoft's PListXMLParser: hands the parsing on to dd-plist and gives the tree to the handler.
package com.longevitysoft.android.xml.plist;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListParser;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.Real;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class PListXMLParser {
	private PListXMLHandler mHandler;

	public void setHandler(PListXMLHandler pHandler) { mHandler = pHandler; }
	public PListXMLHandler getHandler() { return mHandler; }

	/** IllegalStateException for content that is no property list. */
	public void parse(InputStream pInputStream) throws IllegalStateException, IOException {
		NSObject root;
		try {
			root = PropertyListParser.parse(pInputStream);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("Not a property list: " + e, e);
		}
		mHandler.setPlist(new PList(convert(root)));
	}

	/** Dictionaries, numbers (as reals, whole ones too) and strings; other value types are left out. */
	private static PListObject convert(NSObject pObject) {
		if(pObject instanceof NSDictionary) {
			Dict dict = new Dict();
			for(Map.Entry<String, NSObject> entry : ((NSDictionary) pObject).entrySet()) {
				PListObject value = convert(entry.getValue());
				if(value != null) {
					dict.getConfigMap().put(entry.getKey(), value);
				}
			}
			return dict;
		} else if(pObject instanceof NSNumber && !((NSNumber) pObject).isBoolean()) {
			// Every number becomes a Real, whole ones too, while the library gives an Integer for
			// <integer>; arrays, booleans, dates and data come back null and are dropped, where
			// the library keeps them.
			return new Real(((NSNumber) pObject).floatValue());
		} else if(pObject instanceof NSString) {
			return new com.longevitysoft.android.xml.plist.domain.String(((NSString) pObject).getContent());
		}
		return null;
	}
}

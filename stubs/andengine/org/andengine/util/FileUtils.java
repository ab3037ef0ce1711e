// Stand-in for AndEngine's FileUtils: copies a file byte for byte.
package org.andengine.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
	public static void copyFile(File pSource, File pDestination) throws IOException {
		FileInputStream in = new FileInputStream(pSource);
		try {
			FileOutputStream out = new FileOutputStream(pDestination);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}

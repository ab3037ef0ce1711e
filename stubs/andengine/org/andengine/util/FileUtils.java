// Stand-in for AndEngine's FileUtils: copies a file byte for byte.
package org.andengine.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
	public static void copyFile(final File pSource, final File pDestination) throws IOException {
		final FileInputStream in = new FileInputStream(pSource);
		try {
			final FileOutputStream out = new FileOutputStream(pDestination);
			try {
				final byte[] buffer = new byte[8192];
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

/*
 * Unpacks a zip stream under a directory: each entry's name is resolved against dir, directory
 * entries are created, and file entries are copied byte for byte.
 */
package panther.util.general;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
	/**
	 * Writes each entry of the zip stream under dir, creating directories as needed.
	 */
	public static void unzip(InputStream in, File dir) throws IOException {
		ZipInputStream zip = new ZipInputStream(in);
		for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
			File file = new File(dir, entry.getName());
			if (entry.isDirectory()) {
				file.mkdirs();
			} else {
				// A zip need not list a file's directories as entries of their own, so the parent
				// is made before the file is written.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				zip.transferTo(out);
				out.close();
			}
		}
		zip.close();
	}
}

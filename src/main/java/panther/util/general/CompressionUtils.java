package panther.util.general;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip compression of whole byte arrays. Failures, such as a ZipException for data that is not
 * gzip, reach the caller unwrapped.
 */
public class CompressionUtils {
	public static byte[] gzip(byte[] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(data);
		gzip.close();
		return out.toByteArray();
	}

	public static byte[] gunzip(byte[] data) throws IOException {
		GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(data));
		byte[] result = gunzip.readAllBytes();
		gunzip.close();
		return result;
	}
}

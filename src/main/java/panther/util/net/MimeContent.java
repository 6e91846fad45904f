package panther.util.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import panther.util.general.IOUtils;

/**
 * A multipart/form-data body. Each entry is written as
 * <pre>
 * --BOUNDARY
 * Content-Disposition: form-data; name="NAME"
 * Content-Type: TYPE
 *
 * BYTES
 * </pre>
 * with CRLF line ends, and the body ends with --BOUNDARY--. Generated boundaries begin with twenty
 * dashes, which is what IOUtils.readUploadedBinaryFile looks for, and the Content-Type line is the
 * last header, as that parser expects. The bytes are never read or written through a charset.
 */
public class MimeContent {
	protected static final String DASHES = "--------------------";
	protected static final byte[] CRLF = {'\r', '\n'};
	protected static final SecureRandom RANDOM = new SecureRandom();

	protected List<MimeEntry> entries = new ArrayList<MimeEntry>();

	public static byte[] generateSeparator() {
		return (DASHES + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE)).getBytes(StandardCharsets.US_ASCII);
	}

	public static String getContentType(byte[] separator) {
		return "multipart/form-data; boundary=" + new String(separator, StandardCharsets.US_ASCII);
	}

	/**
	 * Splits a body into its entries, taking the boundary from the content type.
	 */
	public static MimeContent parseMimeContent(String contentType, InputStream inputStream) throws Exception {
		int at = contentType == null ? -1 : contentType.indexOf("boundary=");
		if (at < 0) {
			throw new Exception("Content type has no boundary: " + contentType);
		}
		String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
		String delimiter = "\r\n--" + boundary;
		// Searched with a leading CRLF, so the body gets one in front of its first delimiter.
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		all.write(CRLF);
		inputStream.transferTo(all);
		byte[] body = all.toByteArray();

		MimeContent content = new MimeContent();
		int start = IOUtils.indexOf(delimiter, body, 0);
		if (start < 0) {
			throw new Exception("Body has no boundary line");
		}
		while (true) {
			int partStart = start + delimiter.length();
			if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
				return content;
			}
			int end = IOUtils.indexOf(delimiter, body, partStart);
			if (end < 0) {
				throw new Exception("Body has no closing boundary line");
			}
			content.addEntry(parseEntry(body, IOUtils.indexOf("\r\n", body, partStart) + 2, end));
			start = end;
		}
	}

	protected static MimeEntry parseEntry(byte[] body, int start, int end) throws Exception {
		int headersEnd = IOUtils.indexOf("\r\n\r\n", body, start);
		if (headersEnd < 0 || headersEnd > end) {
			throw new Exception("Entry has no blank line after its headers");
		}
		MimeEntry entry = new MimeEntry(0);
		String contentType = null;
		for (String header : new String(body, start, headersEnd - start, StandardCharsets.US_ASCII).split("\r\n")) {
			String lower = header.toLowerCase();
			if (lower.startsWith("content-type:")) {
				contentType = header.substring("content-type:".length()).trim();
			} else if (lower.startsWith("content-disposition:") && lower.contains("name=\"")) {
				int nameStart = lower.indexOf("name=\"") + "name=\"".length();
				entry.setName(header.substring(nameStart, header.indexOf('"', nameStart)));
			}
		}
		byte[] bytes = new byte[end - headersEnd - 4];
		System.arraycopy(body, headersEnd + 4, bytes, 0, bytes.length);
		entry.setContent(contentType, bytes);
		return entry;
	}

	public void addEntry(MimeEntry entry) {
		entries.add(entry);
	}

	/**
	 * The first entry with the given name, or null.
	 */
	public MimeEntry getEntry(String name) {
		for (MimeEntry entry : entries) {
			if (name.equals(entry.getName())) {
				return entry;
			}
		}
		return null;
	}

	public void write(byte[] boundary, OutputStream outputStream) throws Exception {
		String delimiter = "--" + new String(boundary, StandardCharsets.US_ASCII);
		for (MimeEntry entry : entries) {
			outputStream.write((delimiter + "\r\n"
					+ "Content-Disposition: form-data; name=\"" + entry.getName() + "\"\r\n"
					+ "Content-Type: " + entry.getContentType() + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			outputStream.write(entry.getRawContent());
			outputStream.write(CRLF);
		}
		outputStream.write((delimiter + "--\r\n").getBytes(StandardCharsets.US_ASCII));
	}
}

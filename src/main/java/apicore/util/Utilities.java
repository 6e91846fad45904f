package apicore.util;

import apicore.ptmp.EncodedBuffer;

/**
 * Generally useful utility functions.
 */
public class Utilities {


	/**
	 * Check the specified throwable to make sure it's not thread-death.
	 * @throws ThreadDeath If holding thread-death
	 */
	public static void check(Throwable throwable) {
		// Rethrows ThreadDeath so a catch-all handler that calls this cannot swallow a thread
		// stop. Any other throwable returns normally.
		if (throwable instanceof ThreadDeath) {
			throw (ThreadDeath)throwable;
		}
	}


	public static byte[] decodeHex(String value) {

		value = value.replaceAll("[^0-9a-fA-F]", "");

		byte[] result = new byte[value.length() / 2];

		for (int i=0; i < result.length; i++) {
			result[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
		}

		return result;
	}


	/**
	 * Defaults the process flag to true; copyRawBytes decides what that flag means.
	 */
	public static String dumpRawBytes(EncodedBuffer buffer) {
		return dumpRawBytes(buffer, true);
	}


	public static String dumpRawBytes(EncodedBuffer buffer, boolean process) {

		StringBuilder result = new StringBuilder();

		byte[] rawBytes = buffer.copyRawBytes(process);

		// One line per byte: index padded to 5, signed value padded to 3, then the byte as a char.
		// Index 0 holding 65 gives "    0   65  <A>".
		for (int i=0; i < rawBytes.length; i++) {
			result.append(rightJustify(i, 5)).append("  ");
			result.append(rightJustify(rawBytes[i], 3)).append("  ");
			result.append("<").append((char)rawBytes[i]).append(">\n");
		}

		return result.toString();
	}


	/**
	 * Same line format as the buffer overload, but over the whole array.
	 */
	public static String dumpRawBytes(byte[] rawBytes) {

		StringBuilder result = new StringBuilder();

		for (int i=0; i < rawBytes.length; i++) {
			result.append(rightJustify(i, 5)).append("  ");
			result.append(rightJustify(rawBytes[i], 3)).append("  ");
			result.append("<").append((char)rawBytes[i]).append(">\n");
		}

		return result.toString();
	}


	/**
	 * Indexed by a nibble 0..15, so output digits are uppercase.
	 */
	public static final String[] BYTE_STRINGS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};


	/**
	 * Encode the specified bytes as a hex string with colons separating bytes.
	 */
	public static String encodeColonHex(byte[] bytes) {

		StringBuilder result = new StringBuilder();

		for (int i=0; i < bytes.length; i++) {

			int byteValue = bytes[i];

			// Maps a signed byte into 0..255, e.g. -1 becomes 255.
			if (byteValue < 0) {
				byteValue += 256;
			}

			byteValue = byteValue & 0xFF;

			// 0xAB gives highDigit 10 and lowDigit 11, appended as "AB".
			int lowDigit = byteValue % 16;
			int highDigit = byteValue / 16;

			if (i > 0) {
				result.append(":");
			}

			result.append(BYTE_STRINGS[highDigit]);
			result.append(BYTE_STRINGS[lowDigit]);
		}

		return result.toString();
	}


	/**
	 * Encode the specified bytes as a hex string with dots separating groups of three bytes.
	 */
	public static String encodeDottedHex(byte[] bytes) {

		StringBuilder result = new StringBuilder();

		for (int i=0; i < bytes.length; i++) {

			int byteValue = bytes[i];

			if (byteValue < 0) {
				byteValue += 256;
			}

			byteValue = byteValue & 0xFF;

			int lowDigit = byteValue % 16;
			int highDigit = byteValue / 16;

			// A dot goes before every third byte after the first, so bytes 1,2,3,4 give
			// "010203.04".
			if ((i > 0) && (i % 3 == 0)) {
				result.append(".");
			}

			result.append(BYTE_STRINGS[highDigit]);
			result.append(BYTE_STRINGS[lowDigit]);
		}

		return result.toString();
	}


	/**
	 * Encode the specified bytes as a hex string.
	 */
	public static String encodeHex(byte[] bytes) {

		StringBuilder result = new StringBuilder();

		for (int i=0; i < bytes.length; i++) {

			int byteValue = bytes[i];

			if (byteValue < 0) {
				byteValue += 256;
			}

			byteValue = byteValue & 0xFF;

			int lowDigit = byteValue % 16;
			int highDigit = byteValue / 16;

			result.append(BYTE_STRINGS[highDigit]);
			result.append(BYTE_STRINGS[lowDigit]);
		}

		return result.toString();
	}


	/**
	 * Compare strings ignoring case.  Also returns true if both strings are null.
	 * @param string1A First string, or null.
	 * @param string2A Second string, or null.
	 * @return True if the strings are equal, ignoring case.
	 */
	public static boolean equalsIgnoreCase(String string1A, String string2A) {

		if((string1A == null) && (string2A == null)) {
			return true;
		}

        if((string1A != null) && (string2A != null)) {
            return string1A.equalsIgnoreCase(string2A);
        }

        // Exactly one argument is null, so they are unequal.
        return false;
	}


	/**
	 * Pads with leading spaces only. A number wider than width comes back unchanged: (12345, 3)
	 * gives "12345".
	 */
	public static String rightJustify(int number, int width) {

		String numberStr = String.valueOf(number);

		while (numberStr.length() < width)
			numberStr = " " + numberStr;

		return numberStr;
	}
}

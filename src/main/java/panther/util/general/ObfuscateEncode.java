package panther.util.general;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;

public class ObfuscateEncode {

	public ObfuscateEncode() {
	}

	public static String encode(Collection strings) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		int nStrings = 0;

		for (Iterator i = strings.iterator(); i.hasNext(); nStrings++) {
			String str = i.next().toString();
			// The length counts chars, not UTF-8 bytes, which matches separate because it also
			// splits by chars once decoding is done.
			encodeLength(sb, str.length());
			sb.append(str);
		}

		return encode(sb.toString());
	}

	private static void encodeLength(StringBuffer sb, int length) {
		if (length > Constants.MAXIMUM_OBFUSCATION_LENGTH) {
			throw new IllegalArgumentException("Unable to encode string length > 65535");
		} else {
			// pad to a fixed-width four-digit hex length prefix
			// 0000 = 0; 000f = 15

			if (length < Constants.ONE_THOUSAND_HEX) {
				sb.append('0');
			}

			if (length < Constants.ONE_HUNDRED_HEX) {
				sb.append('0');
			}

			if (length < Constants.TEN_HEX) {
				sb.append('0');
			}

			sb.append(Integer.toHexString(length));
		}
	}

	public static String encode(String str) throws UnsupportedEncodingException {
		byte b[] = str.getBytes("utf-8");
		encode(b, 0, b.length);
		return Base64UFEncode.encode(b, 0, b.length);
	}

	public static void encode(byte b[], int start, int len) {
		int end = len & 0xfffffffe;
		for (int i = start; i < end; i += 2) {
			byte temp = b[i];
			b[i] = b[i + 1];
			b[i + 1] = temp;
			b[i] += Constants.OBFUSCATE_MAGIC_1;
			b[i + 1] += Constants.OBFUSCATE_MAGIC_2;
			b[i] = (byte) (b[i] ^ 0xffffffa4);
			b[i + 1] = (byte) (b[i + 1] ^ 0x0000007e);
		}
	}

}

package panther.util.general;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ObfuscateDecode {

	public ObfuscateDecode() {
	}

	public static List decode(String s) throws UnsupportedEncodingException {
		return separate(decodeStr(s));
	}

	public static List separate(String s) {
		List out = new ArrayList();
		int i = 0;
		int thisLen = 0;
		String lenStr = null;

		while (i < s.length()) {
			int prefixStart = i;
			i += 4;

			if (i > s.length())
				throw new IndexOutOfBoundsException("premature EOS getting length-prefix");

			lenStr = s.substring(prefixStart, i);

			try {
				thisLen = Integer.parseInt(lenStr, 16);
			} catch (NumberFormatException e) {
				throw new NumberFormatException("expecting hex length-prefix, got: " + lenStr);
			}

			// A prefix of "0003" takes the next three characters; a length running past the end
			// makes substring throw.
			int thisEnd = i + thisLen;
			out.add(s.substring(i, thisEnd));
			i = thisEnd;
		}

		return out;
	}

	public static String decodeStr(String s) throws UnsupportedEncodingException {
		byte[] b = Base64UFDecode.decode(s);
		decode(b, 0, b.length);
		return new String(b, "utf-8");
	}

	public static void decode(byte[] b, int start, int len) {
		// Clearing the low bit rounds len down to an even count, for example 7 to 6, so an odd
		// last byte is left unchanged, as in encode.
		int end = len & 0xfffffffe;

		for (int i = start; i < end; i += 2) {
			int byte1 = b[i];
			int byte2 = b[i + 1];

			byte1 ^= 0xffffffa4;
			byte2 ^= 0x0000007e;
			byte1 -= Constants.OBFUSCATE_MAGIC_1;
			byte2 -= Constants.OBFUSCATE_MAGIC_2;
			// swap the pair back
			b[i] = (byte) byte2;
			b[i + 1] = (byte) byte1;
		}
	}

}

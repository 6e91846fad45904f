package panther.util.general;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Round-trip check from the command line. It encodes the arguments and prints the result, decodes
 * it back to the joined length-prefixed text, and prints each piece that separate recovers. Any
 * failure is printed as a stack trace.
 */
public class ObfuscateTest {

	public ObfuscateTest() {
	}

	public static void main(String[] args) {
		try {
			String obfuscated = ObfuscateEncode.encode(Arrays.asList(args));
			System.out.println("OBFUSCATED: " + obfuscated);

			String plainText = ObfuscateDecode.decodeStr(obfuscated);
			System.out.println("SEPARATED STRING: " + plainText);

			for (Iterator i = ObfuscateDecode.separate(plainText).iterator(); i.hasNext();) {
				System.out.println("DE-OBFUSCATED PART: " + i.next());
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

}

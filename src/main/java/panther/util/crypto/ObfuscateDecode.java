package panther.util.crypto;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import panther.util.general.Constants;

/**
 * De-obfuscates values encoded by ObfuscateEncode
 *
 */
public class ObfuscateDecode {
  public static List<String> decode(String obfuscatedValue)
  throws UnsupportedEncodingException {
    return separate(decodeStr(obfuscatedValue));
  }


  /**
   * Example: "0003abc0002hi" gives ["abc", "hi"]. The prefix counts characters, matching the
   * encoder's item.length(). A prefix longer than the text that remains makes substring throw, and
   * an empty string gives an empty list.
   */
  public static List<String> separate(String encodedVals) {
    List rc = new ArrayList();
    int pos = 0;

    while (pos < encodedVals.length()) {
      int start = pos;
      int end = pos + 4;

      if (end > encodedVals.length()) {
        throw new IndexOutOfBoundsException("premature EOS getting length-prefix");
      }

      String prefixAsHex = encodedVals.substring(start, end);
      int len;

      try {
        len = Integer.parseInt(prefixAsHex, 16);
      } catch (NumberFormatException ex) {
        throw new NumberFormatException("expecting hex length-prefix, got: " + prefixAsHex);
      }

      end += len;
      rc.add(encodedVals.substring(start + 4, end));
      pos = end;
    }

    return rc;
  }


  public static String decodeStr(String obfuscatedStr)
  throws UnsupportedEncodingException {
    byte[] bytes = roughDecode(obfuscatedStr, '-', '_');

    decode(bytes, 0, bytes.length);

    return new String(bytes, "utf-8");
  }


  public static void decode(byte[] b, int offs, int len) {
    int max = len & ~1;

    for (int i = offs; i < max; i += 2) {
      b[i] ^= Constants.OBFUSCATE_MAGIC_3;
      b[i + 1] ^= Constants.OBFUSCATE_MAGIC_4;

      b[i] -= Constants.OBFUSCATE_MAGIC_1;
      b[i + 1] -= Constants.OBFUSCATE_MAGIC_2;

      byte temp = b[i];
      b[i] = b[i + 1];
      b[i + 1] = temp;
    }
  }


  public static byte[] roughDecode(String str, char char62, char char63) {
    int len = str.length();
    while (len > 0 && str.charAt(len - 1) == '=') {
      --len; // strip redundant '=' chars at end (but no others in middle).
    }

    // Every four characters carry three bytes, so 3*len/4 is exact for the stripped length: 2
    // leftover characters give 1 byte and 3 give 2.
    byte[] bytes = new byte[3 * len / 4];
    int bytesCount = 0;
    int buildState = 0;
    byte b0 = 0;

    for (int i = 0; i < len; ++i) {
      char ch = str.charAt(i);

      // translate from b64-char to next 6-bits, or throw exception.

      byte codeFor6bits;

      if (ch >= 'A' && ch <= 'Z') {
        codeFor6bits = (byte) (ch - 'A');
      } else if (ch >= 'a' && ch <= 'z') {
        codeFor6bits = (byte) (ch - 'a' + ('Z' - 'A') + 1);
      } else if (ch >= '0' && ch <= '9') {
        codeFor6bits = (byte) (ch - '0' + ('Z' - 'A') + ('z' - 'a') + 2);
      } else if (ch == char62) {
        codeFor6bits = 62;
      } else if (ch == char63) {
        codeFor6bits = 63;
      } else {
        throw new RuntimeException("Invalid base64(u) char: " + ch);
      }


      // Example: for "QQ", 'Q' maps to 16. State 0 keeps 16<<2 = 64, then state 1 writes 64 | (3 &
      // (16>>4)) = 65; the low bits left in b0 are padding and are never written.
      if (buildState == 0) {
        b0 = (byte) (codeFor6bits << 2);
        buildState = 1;
      } else if (buildState == 1) {
        bytes[bytesCount++] = (byte) (b0 | (3 & (codeFor6bits >> 4)));
        b0 = (byte) (codeFor6bits << 4);
        buildState = 2;
      } else if (buildState == 2) {
        bytes[bytesCount++] = (byte) (b0 | (15 & (codeFor6bits >> 2)));
        b0 = (byte) (codeFor6bits << 6);
        buildState = 3;
      } else if (buildState == 3) {
        bytes[bytesCount++] = (byte) (b0 | codeFor6bits);
        buildState = 0;
      }
    }

    return bytes;
  }
}

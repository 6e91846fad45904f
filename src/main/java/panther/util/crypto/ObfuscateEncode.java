package panther.util.crypto;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;

import panther.util.general.Constants;

/**
 * Obfuscates various parameter values
 */
public class ObfuscateEncode {


  /**
   * Encode a collection of strings into a single string, in such a way
   * that ObfuscateDecode can separate them again.
   * @param items
   * @throws UnsupportedEncodingException
   * @return String the composite encoded string
   */
  public static String encode(Collection items)
  throws UnsupportedEncodingException {
    int count = 0;
    StringBuffer buf = new StringBuffer();

    for (Iterator iter = items.iterator(); iter.hasNext(); count++) {
      String item = iter.next().toString();
      int len = item.length();

      encodeLength(buf, len);
      buf.append(item);
    }

    return encode(buf.toString());

  }


  private static void encodeLength(StringBuffer buf, int len) {
    if (len > Constants.MAXIMUM_OBFUSCATION_LENGTH) {
      throw new IllegalArgumentException(Constants.fillIn(
        "Unable to encode string length > FOO1", Integer.valueOf(Constants.MAXIMUM_OBFUSCATION_LENGTH)));
    }

    if (len < Constants.ONE_THOUSAND_HEX) {
      buf.append('0'); // 4 hex-chars
    }

    if (len < Constants.ONE_HUNDRED_HEX) {
      buf.append('0');
    }

    if (len < Constants.TEN_HEX) {
      buf.append('0');
    }

    buf.append(Integer.toHexString(len));
  }


  public static String encode(String rawString)
  throws UnsupportedEncodingException {
    byte[] bytes = rawString.getBytes("utf-8");

    encode(bytes, 0, bytes.length);

    return roughEncode(bytes, 0, bytes.length);
  }


  /**
   * Swap each pair of bytes, then add fixed offsets and XOR with fixed masks.
   * A trailing odd byte is left unchanged.
   */
  public static void encode(byte[] b, int offs, int len) {
    int max = len & ~1;

    for (int i = offs; i < max; i += 2) {
      byte temp = b[i];
      b[i] = b[i + 1];
      b[i + 1] = temp;

      b[i] += Constants.OBFUSCATE_MAGIC_1;
      b[i + 1] += Constants.OBFUSCATE_MAGIC_2;

      b[i] ^= Constants.OBFUSCATE_MAGIC_3;
      b[i + 1] ^= Constants.OBFUSCATE_MAGIC_4;
    }
  }


  private static final String map = new String(
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");


  /**
   * @param bytes may contain any binary bytes
   */
  public static String roughEncode(byte[] bytes, int offset, int length) {
    return roughEncode(map, bytes, offset, length);
  }


  /**
   * No line-breaks nor gzip are introduced.
   * If the source length is not a multiple of 3 bytes, then extra
   * zero bytes are added, and the extra corresponding base64 chars
   * are then replaced with '=' instead.
   *
   * @param bytes may contain any binary bytes
   */
  public static String roughEncode(String map, byte[] bytes, int offset, int length) {

    StringBuffer rc = new StringBuffer();

    while (length > 0) {
      int num = (length > 3) ? 3 : length;
      int i;
      int bits = 0;
      int shift = 16;

      for (i = 0; i < num; ++i) {
        bits |= (0xFF & bytes[offset++]) << shift;
        shift -= 8;
      }

      length -= num;

      shift = 18;

      for (i = 0; i <= num; ++i) { // <=, for 1+3 pad bits.
        rc.append(map.charAt(63 & (bits >> shift)));
        shift -= 6;
      }

      for (; i < 4; ++i) {
        rc.append('='); // padding for < 3 raw bytes.
      }
    }

    return rc.toString();
  }

}

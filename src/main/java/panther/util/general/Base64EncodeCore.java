package panther.util.general;

import panther.util.crypto.ObfuscateEncode;

/**
 Encode a byte[] into a base64-encoded ASCII String, with the characters
 for 62 and 63 chosen by the caller's map.
*/
public class Base64EncodeCore
{
  public static String encode(String map, byte[] srcBuf, int srcStart, int length)
  {
    return ObfuscateEncode.roughEncode(map, srcBuf, srcStart, length);
  }
}

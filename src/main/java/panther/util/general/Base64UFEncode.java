package panther.util.general;

/**
 Encode a byte[] into URL-safe base64: '-' and '_' stand for 62 and 63.
*/
public class Base64UFEncode extends Base64EncodeCore
{
  public static String encode(byte[] srcBuf, int srcStart, int length)
  {
    return Base64EncodeCore.encode(Constants.OBFUSCATE_MAP_STRING, srcBuf, srcStart, length);
  }
}

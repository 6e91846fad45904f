package panther.util.general;

/**
 Decode URL-safe base64, as written by Base64UFEncode, into the original byte[].
*/
public class Base64UFDecode extends Base64DecodeCore
{
  public static byte[] decode(String encoded)
  {
    return Base64DecodeCore.decode(encoded, '-', '_');
  }
}

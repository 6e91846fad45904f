package panther.util.general;

/**
 Encode a byte[] into a base64-encoded ASCII String.
 The following must hold:

 <PRE>
 src = new byte[131];
 dest = Base64Encode.encode(src, 0, src.length);
 decoded = Base64Decode.decode(dest);
 src.equals(decoded);
 </PRE>
*/ 
public class Base64Encode extends Base64EncodeCore
{
  /**
    The mapping from indexes to ASCII: "A" to "Z" for
    0 to 25, "a" to "z" for 26 to 51, "0" to "9" for
    52 to 61, then "+" and "/".
    */
  private static final String map;
  
  static {
    // Index order must match Base64DecodeCore's decoding with '+' and '/', or a round trip gives
    // different bytes.
    map = new String(
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
          );
  }

  
  public static String encode(byte[] srcBuf, int srcStart, int length)
  {
	  // Encodes only the length bytes starting at srcStart.
	  return Base64EncodeCore.encode(map, srcBuf, srcStart, length);
  }
    
    public static void main(String[] args)
    {
        // Encodes the first argument's bytes in the platform default charset.
        byte[] b = args[0].getBytes();
        System.out.println(Base64Encode.encode(b, 0, b.length));
    }
}

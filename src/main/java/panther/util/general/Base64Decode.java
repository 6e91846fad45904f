package panther.util.general;

/**
 Decode a base64-encoded ASCII byte[] into the original byte[].
 Note:

 <PRE>
 decoded = Base64Decode.decode(Base64Encode.encode(original));
 original.equals(decoded);
 </PRE>
*/ 

public class Base64Decode extends Base64DecodeCore
{
  public static byte[] decode(String encoded)
  {
    // Standard alphabet: '+' decodes to 62 and '/' to 63.
    return Base64DecodeCore.decode(encoded, '+', '/');
  }
  
    public static void main(String[] args)
  {
      // Needs one argument and prints the bytes in the platform default charset.
      System.out.println(new String(Base64Decode.decode(args[0])));
  }
}

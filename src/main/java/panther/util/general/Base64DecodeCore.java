/*
 * Decodes base64 text into bytes. The caller supplies the characters for values 62 and 63, so
 * alphabet variants share this decoder.
 */
package panther.util.general;

/**
 Decode a base64(u)-encoded ASCII byte[] into the original byte[].
 Note:

 <PRE>
 decoded = Base64Decode.decode(Base64Encode.encode(original));
 original.equals(decoded);
 </PRE>
*/
public class Base64DecodeCore
{
  public static byte[] decode(String encoded, char char62, char char63)
  {
    int     zidx;
    int     idx  = 0;
    byte[]  result;
    int     state = 0;
    byte    value;
    byte    hold  = 0;
    char    ch;
    
    zidx = encoded.length();
    while (zidx > 0 && encoded.charAt(zidx - 1) == '=') {
      zidx--;
    }
    
    // Each character carries 6 bits, so zidx characters give zidx*6/8 whole bytes. For example,
    // "TWE" gives 2 bytes, and fewer than 8 leftover bits are dropped.
    result = new byte[(zidx * 3) / 4];
    for (int i = 0; i < zidx; i++) {
      ch = encoded.charAt(i);
      if (ch >= 'A' && ch <= 'Z') {
        value = (byte)(ch - 'A');
      } else if (ch >= 'a' && ch <= 'z') {
        value = (byte)(26 + (ch - 'a'));
      } else if (ch >= '0' && ch <= '9') {
        value = (byte)(52 + (ch - '0'));
      } else if (ch == char62) {
        value = (byte)62;
      } else if (ch == char63) {
        value = (byte)63;
      } else {
        throw new RuntimeException("Invalid base64(u) char: " + ch);
      }
      
      // Each group of four characters cycles through these states. State 0 sets a byte's top six
      // bits, and each later state completes a byte. States 1 and 2 keep their remaining low bits
      // in hold.
      if (state == 0) {
        hold = (byte)(value << 2);
        state++;
      } else if (state == 1) {
        result[idx++] = (byte)(hold | ((value >> 4) & 0x3));
        hold = (byte)(value << 4);
        state++;
      } else if (state == 2) {
        result[idx++] = (byte)(hold | ((value >> 2) & 0xf));
        hold = (byte)(value << 6);
        state++;
      } else if (state == 3) {
        result[idx++] = (byte)(hold | value);
        state = 0;
      }
    }
    return result;
  }
}

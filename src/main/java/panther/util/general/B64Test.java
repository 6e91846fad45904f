/*
 * Command-line check of the Base64UF codec. Mode "e" encodes the text, any other mode decodes it,
 * and a single argument is encoded and then decoded back.
 */
package panther.util.general;

/**
 Test frontend for Base64UFEncode and Base64UFDecode.
 */
public class B64Test
{
  public B64Test() {
  }

  public static void main(String[] args) {
    if (args.length >= 2) {
      String original = args[1];
      String converted;
      byte[] data;
      if (args[0].equals("e")) {
        // getBytes and new String use the platform default charset.
        data = original.getBytes();
        converted = Base64UFEncode.encode(data, 0, data.length);
        System.out.println(converted);
      } else {
        data = Base64UFDecode.decode(original);
        converted = new String(data);
        System.out.println(converted);
      }
    } else if (args.length == 1) {
      String original = args[0];
      byte[] data = original.getBytes();
      String converted = Base64UFEncode.encode(data, 0, data.length);
      System.out.println("Encoding: " + converted);
      data = Base64UFDecode.decode(converted);      
      System.out.println("Decoding: " + new String(data));
    }
  }
}

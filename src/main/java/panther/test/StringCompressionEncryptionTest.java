/*
 * Round-trips a text file. The text goes through UTF-8 encoding, gzip, DES encryption and
 * encodeHex into a String, then back through decodeHex, decryption, gunzip and UTF-8 decoding. It
 * prints the elapsed time and each stage's length, then SAME or DIFFERENT! by string equality.
 */
package panther.test;

import panther.util.general.CompressionUtils;
import panther.util.general.EncryptionUtils;

import pse.util.general.FileUtils;
import pse.util.general.Utilities;

//------------------------------------------------------------------------------
public class StringCompressionEncryptionTest {
    //---------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        long startTime = System.currentTimeMillis();
        
        // get data
        String data = FileUtils.readFile(args[0]).toString();
        // data.length() counts chars and rawData.length counts bytes; they differ for non-ASCII
        // text, e.g. "é" is 1 char but 2 UTF-8 bytes.
        byte[] rawData = data.getBytes("utf-8");

        // compress
        byte[] compressed = CompressionUtils.gzip(rawData);
        
        // encrypt
        byte[] encrypted = EncryptionUtils.desEncrypt(compressed);
        // The ciphertext now travels as a String, so the result can only match if decodeHex
        // exactly undoes encodeHex.
        String encoded = Utilities.encodeHex(encrypted);
        
        // decrypt
        byte[] decoded = Utilities.decodeHex(encoded);
        byte[] decrypted = EncryptionUtils.desDecrypt(decoded);
        byte[] decompressed = CompressionUtils.gunzip(decrypted);
        
        // Decoding with the same UTF-8 charset used for encoding is what lets the final equals
        // compare against the original text.
        String newData = new String(decompressed, "utf-8");
        
        long endTime = System.currentTimeMillis();
        System.out.println("Took " + (endTime - startTime) + " ms");
        
        System.out.println("data.length() = " + data.length());
        System.out.println("rawData.length = " + rawData.length);
        System.out.println("compressed.length = " + compressed.length);
        System.out.println("encrypted.length = " + encrypted.length);
        System.out.println("encoded.length() = " + encoded.length());
        System.out.println("decoded.length = " + decoded.length);
        System.out.println("deencrypted.length = " + decrypted.length);
        System.out.println("decompressed.length = " + decompressed.length);
        System.out.println("newData.length() = " + newData.length());
        
        // The comparison is on the decoded text, so any byte change that alters even one char
        // prints DIFFERENT!.
        if (!data.equals(newData)) {
            System.out.println("DIFFERENT!");
        } else {
            System.out.println("SAME");
        }
    }
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------

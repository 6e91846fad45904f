/*
 * Checks that a file survives gzip, DES encryption, decryption and gunzip unchanged. It prints the
 * elapsed time, the byte length after each stage, and SAME or DIFFERENT!. The whole file named by
 * the first argument is read into memory. Each stage takes a full byte array and returns one, and
 * the last step compares the final bytes with the original.
 */
package panther.test;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

import panther.util.general.CompressionUtils;
import panther.util.general.EncryptionUtils;
import panther.util.general.IOUtils;

//------------------------------------------------------------------------------
public class CompressionEncryptionTest {
    //---------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        // The timer starts before the file is read, so the printed time includes reading the input
        // as well as the four transforms.
        long startTime = System.currentTimeMillis();
        
        // get data
        FileInputStream in = new FileInputStream(args[0]);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        IOUtils.copy(in, buf);
        byte[] data = buf.toByteArray();

        // compress
        byte[] compressed = CompressionUtils.gzip(data);
        
        // encrypt
        byte[] encrypted = EncryptionUtils.desEncrypt(compressed);
        
        // decrypt
        byte[] decrypted = EncryptionUtils.desDecrypt(encrypted);
        
        // decompress
        byte[] decompressed = CompressionUtils.gunzip(decrypted);
        
        long endTime = System.currentTimeMillis();
        System.out.println("Took " + (endTime - startTime) + " ms");
        
        System.out.println("data.length = " + data.length);
        System.out.println("compressed.length = " + compressed.length);
        System.out.println("encrypted.length = " + encrypted.length);
        System.out.println("deencrypted.length = " + decrypted.length);
        System.out.println("decompressed.length = " + decompressed.length);
        
        
        // Length is tested before indexing, so a short result prints DIFFERENT instead of
        // throwing. A longer result prints DIFFERENT after the loop.
        for (int i = 0; i < data.length; i++) {
            if (decompressed.length <= i || data[i] != decompressed[i]) {
                System.out.println("DIFFERENT!");
                return;
            }
        }
        // Reaching here means every original byte matched, so only the lengths remain: data of 3
        // bytes with a result of 4 bytes prints DIFFERENT!, while an empty file with an empty
        // result prints SAME.
        System.out.println(decompressed.length == data.length ? "SAME" : "DIFFERENT!");
    }
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------

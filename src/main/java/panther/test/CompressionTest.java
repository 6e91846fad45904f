/*
 * Checks that a file's bytes survive a gzip and gunzip round trip. It prints the original,
 * compressed and restored lengths, then SAME or DIFFERENT!. The file named by the first argument
 * is read fully into a byte array before compressing.
 */
package panther.test;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

import panther.util.general.CompressionUtils;
import panther.util.general.IOUtils;

//------------------------------------------------------------------------------
public class CompressionTest {
    //---------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        FileInputStream in = new FileInputStream(args[0]);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // IOUtils.copy moves the file stream into the in-memory buffer, so the whole input must
        // fit in memory.
        IOUtils.copy(in, buf);
        byte[] data = buf.toByteArray();

        byte[] compressed = CompressionUtils.gzip(data);
        
        byte[] decompressed = CompressionUtils.gunzip(compressed);
        
        System.out.println("data.length = " + data.length);
        System.out.println("compressed.length = " + compressed.length);
        System.out.println("decompressed.length = " + decompressed.length);
        
        // The length check comes first so a shorter result prints DIFFERENT rather than throwing;
        // a longer one prints DIFFERENT after the loop.
        for (int i = 0; i < data.length; i++) {
            if (decompressed.length <= i || data[i] != decompressed[i]) {
                System.out.println("DIFFERENT!");
                return;
            }
        }
        // An empty file skips the loop and prints SAME only when gunzip also returns zero bytes.
        System.out.println(decompressed.length == data.length ? "SAME" : "DIFFERENT!");
    }
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------

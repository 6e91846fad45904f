/*
 * Checks that a file's bytes survive DES encryption and decryption. It prints the ciphertext as
 * text, the three lengths, and then SAME or DIFFERENT!.
 */
package panther.test;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

import panther.util.general.EncryptionUtils;
import panther.util.general.IOUtils;

//------------------------------------------------------------------------------
public class EncryptionTest {
    //---------------------------------------------------------------------------
    public static void main(String[] args) throws Exception {
        FileInputStream in = new FileInputStream(args[0]);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        IOUtils.copy(in, buf);
        byte[] data = buf.toByteArray();

        byte[] encrypted = EncryptionUtils.desEncrypt(data);
        
        byte[] decrypted = EncryptionUtils.desDecrypt(encrypted);
        
        // new String uses the platform default charset, so ciphertext bytes that are not valid
        // text show as replacement characters.
        System.out.println("encrypted = " + new String(encrypted));
        System.out.println("data.length = " + data.length);
        System.out.println("encrypted.length = " + encrypted.length);
        System.out.println("deencrypted.length = " + decrypted.length);
        
        // Checking decrypted.length first keeps a shorter result from indexing past its end; a
        // longer result passes the loop and then fails the length test after it.
        for (int i = 0; i < data.length; i++) {
            if (decrypted.length <= i || data[i] != decrypted[i]) {
                System.out.println("DIFFERENT!");
                return;
            }
        }
        System.out.println(decrypted.length == data.length ? "SAME" : "DIFFERENT!");
    }
    //---------------------------------------------------------------------------
}
//------------------------------------------------------------------------------

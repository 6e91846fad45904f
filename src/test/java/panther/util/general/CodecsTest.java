/*
 * Tests the Base64 encoders and decoders for the standard and URL-safe alphabets, the gzip helpers
 * and the triple-DES helpers, using round trips and inputs each decoder must refuse. The
 * command-line programs are checked through Console.out, which captures what they print, trailing
 * newline included. Encoded strings are compared with java.util.Base64, so alphabet and '='
 * padding must match the JDK exactly.
 */
package panther.util.general;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.zip.ZipException;

import org.junit.jupiter.api.Test;

import panther.Console;
import panther.util.crypto.DesEdeEncryption;

class CodecsTest {

    @Test
    void standardBase64ProgramsRoundTrip() throws Throwable {
        // The input "hi??>" is chosen so its standard encoding contains '/', which lets the
        // URL-safe tests below differ from these in exactly that character.
        assertEquals("aGk/Pz4=\n", Console.out(() -> Base64Encode.main(new String[] {"hi??>"})));
        assertEquals("hi??>\n", Console.out(() -> Base64Decode.main(new String[] {"aGk/Pz4="})));
    }

    @Test
    void urlSafeBase64Program() throws Throwable {
        assertEquals("aGk_Pz4=\n", Console.out(() -> B64Test.main(new String[] {"e", "hi??>"})));
        assertEquals("hi??>\n", Console.out(() -> B64Test.main(new String[] {"d", "aGk_Pz4="})));
        // Given one argument and no "e" or "d" mode, the program both encodes and decodes,
        // printing each result under its own label.
        assertEquals("Encoding: aGk_Pz4=\nDecoding: hi??>\n", Console.out(() -> B64Test.main(new String[] {"hi??>"})));
    }

    @Test
    void everyLengthAndByteValueRoundTripsAsTheJdkEncodes() {
        // Lengths 0 to 7 cover every remainder modulo 3 at least twice, so outputs with no
        // padding, one '=' and two '=' are all compared.
        for (int length = 0; length <= 7; length++) {
            byte[] data = new byte[length];
            // 255 - 37 * i spreads the bytes over the range: i = 0 gives 0xFF and i = 1 gives 218;
            // the cast wraps these into signed bytes.
            for (int i = 0; i < length; i++) data[i] = (byte) (255 - 37 * i);
            String standard = Base64Encode.encode(data, 0, length);
            String urlSafe = Base64UFEncode.encode(data, 0, length);
            assertEquals(Base64.getEncoder().encodeToString(data), standard);
            assertEquals(Base64.getUrlEncoder().encodeToString(data), urlSafe);
            assertArrayEquals(data, Base64Decode.decode(standard));
            assertArrayEquals(data, Base64UFDecode.decode(urlSafe));
        }
        byte[] middle = "xxabcxx".getBytes(StandardCharsets.US_ASCII);
        // Offset 2 and length 3 select "abc" from the middle of the array, so encode must honour
        // the range rather than read the whole array.
        assertEquals("YWJj", Base64Encode.encode(middle, 2, 3));
    }

    @Test
    void decodersRejectTheOtherAlphabetAndWhitespace() {
        // Each decoder refuses the other alphabet's characters, and whitespace is not skipped.
        assertThrows(RuntimeException.class, () -> Base64UFDecode.decode("aGk/Pz4="));
        assertThrows(RuntimeException.class, () -> Base64Decode.decode("aGk_Pz4="));
        assertThrows(RuntimeException.class, () -> Base64Decode.decode("aG k="));
    }

    @Test
    void gzipRoundTripAndForeignDataFails() throws Exception {
        byte[] data = "payload ".repeat(100).getBytes(StandardCharsets.UTF_8);
        byte[] compressed = CompressionUtils.gzip(data);
        // 0x1f is the first byte of the gzip magic header.
        assertEquals(0x1f, compressed[0]);
        assertArrayEquals(data, CompressionUtils.gunzip(compressed));
        // Empty input still yields a valid gzip stream, which decompresses to zero bytes.
        assertArrayEquals(new byte[0], CompressionUtils.gunzip(CompressionUtils.gzip(new byte[0])));
        // Uncompressed text lacks the gzip header, so gunzip throws instead of returning data.
        assertThrows(ZipException.class, () -> CompressionUtils.gunzip(data));
    }

    @Test
    void encryptionRoundTripsAndAWrongKeyFails() throws Exception {
        byte[] data = "session info".getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = EncryptionUtils.desEncrypt(data);
        // The 12-byte UTF-8 input is rounded up to whole 8-byte cipher blocks, giving two blocks
        // of 8.
        assertEquals(16, encrypted.length);
        assertArrayEquals(data, EncryptionUtils.desDecrypt(encrypted));
        DesEdeEncryption other = new DesEdeEncryption("DES", "ANOTHER_KEY_OF_TWENTY_FOUR_CHARS");
        assertThrows(GeneralSecurityException.class, () -> other.decrypt(encrypted));
        // Plain, unencrypted bytes also fail to decrypt with a GeneralSecurityException.
        assertThrows(GeneralSecurityException.class, () -> EncryptionUtils.desDecrypt(data));
    }

    @Test
    void desEdeTextFormAndKeyChecks() throws Exception {
        DesEdeEncryption des = new DesEdeEncryption();
        String text = "line ".repeat(30);
        String encrypted = des.encrypt(text);
        // The text form wraps its Base64 output at 76 characters, and a 150-character input is
        // long enough to need a second line.
        assertEquals('\n', encrypted.charAt(76));
        assertEquals(text, des.decrypt(encrypted));
        // The constructor rejects a key that is too short, a null key, and any algorithm name
        // other than "DES".
        assertThrows(IllegalArgumentException.class, () -> new DesEdeEncryption("DES", "short key"));
        assertThrows(IllegalArgumentException.class, () -> new DesEdeEncryption("DES", null));
        assertThrows(IllegalArgumentException.class, () -> new DesEdeEncryption("AES", Constants.DEFAULT_KEY));
    }
}

/*
 * Tests the encode and decode classes of this package and their copies in panther.util.general. A
 * list of strings is first joined into one length-prefixed string, then turned into a URL-safe
 * token, and decoding reverses both steps. Both copies must produce the same token, and each must
 * read the other's.
 */
package panther.util.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import panther.Console;

class ParameterCodecTest {

    @Test
    void programRoundTripsItsArguments() throws Throwable {
        String out = Console.out(() -> panther.util.general.ObfuscateTest.main(new String[] {"one", "två"}));
        String token = ObfuscateEncode.encode(Arrays.asList("one", "två"));
        // Each part follows a four-digit length prefix; "one" and "två" are both three characters
        // long, so each gets 0003.
        assertEquals("OBFUSCATED: " + token + "\nSEPARATED STRING: 0003one0003två\n"
            + "DE-OBFUSCATED PART: one\nDE-OBFUSCATED PART: två\n", out);
    }

    @Test
    void listsRoundTripUrlSafeAndBothCopiesAgree() throws Exception {
        // Covers an empty item, non-ASCII text and a 300-character item; the token may contain
        // only letters, digits, _, - and =.
        List<String> items = Arrays.asList("session-42", "", "ünïcode & more", "x".repeat(300));
        String token = ObfuscateEncode.encode(items);
        assertTrue(token.matches("[A-Za-z0-9_=-]+"), token);
        assertEquals(token, panther.util.general.ObfuscateEncode.encode(items));
        assertEquals(items, ObfuscateDecode.decode(token));
        assertEquals(items, panther.util.general.ObfuscateDecode.decode(token));
        assertEquals(Collections.emptyList(), ObfuscateDecode.decode(ObfuscateEncode.encode(Collections.emptyList())));
    }

    @Test
    void oddByteCountsKeepTheLastByte() throws Exception {
        // Lengths 1 to 5 mix odd and even byte counts, and each must decode back to the same text.
        for (String s : new String[] {"a", "ab", "abc", "abcd", "abcde"}) {
            assertEquals(s, ObfuscateDecode.decodeStr(ObfuscateEncode.encode(s)));
        }
    }

    @Test
    void malformedInputIsRefused() {
        // After the part "abc", the leftover 00 is too short to be a prefix, and zzzz is not
        // numeric. A 65536-character item is refused outright. The characters + and / are outside
        // the token alphabet.
        assertThrows(IndexOutOfBoundsException.class, () -> ObfuscateDecode.separate("0003abc00"));
        assertThrows(NumberFormatException.class, () -> ObfuscateDecode.separate("zzzzabc"));
        assertThrows(IllegalArgumentException.class, () -> ObfuscateEncode.encode(Arrays.asList("x".repeat(65536))));
        assertThrows(RuntimeException.class, () -> ObfuscateDecode.decodeStr("a+b/"));
    }
}

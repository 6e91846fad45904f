/*
 * Runs the small command-line demo programs in this package inside the test JVM and checks what
 * they print or write, mostly through Console.out, whose returned string is compared with the
 * program's printed text. The round-trip programs get a generated binary file and a repeated
 * non-ASCII text file in the per-test temp directory, and each must end by printing SAME. The
 * other tests cover zip extraction, date printing, an endless sleeping loop, loading a class after
 * adding a jar, and the XML parse-and-print programs.
 */
package panther.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import panther.Console;

class ProgramsTest {

    @TempDir
    Path dir;

    @Test
    void roundTripProgramsPrintSame() throws Throwable {
        File binary = dir.resolve("data.bin").toFile();
        byte[] bytes = new byte[5000];
        // i * 31 % 251 fills 5000 bytes with a varied, repeating pattern whose values stay below
        // 251 before the byte cast; for example, i = 9 gives 279 % 251 = 28.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 % 251);
        Files.write(binary.toPath(), bytes);
        File text = dir.resolve("text.txt").toFile();
        // Each line is 17 characters but 21 UTF-8 bytes, since ü and ß take 2 bytes each and ✓
        // takes 3. Fifty lines therefore give the 850 characters and 1050 bytes checked below.
        Files.writeString(text.toPath(), "Grüße, Router0 ✓\n".repeat(50));
        String[] args = {binary.getPath()};
        assertTrue(Console.out(() -> CompressionTest.main(args)).endsWith("decompressed.length = 5000\nSAME\n"));
        assertTrue(Console.out(() -> EncryptionTest.main(args)).endsWith("SAME\n"));
        assertTrue(Console.out(() -> CompressionEncryptionTest.main(args)).endsWith("SAME\n"));
        String out = Console.out(() -> StringCompressionEncryptionTest.main(new String[] {text.getPath()}));
        assertTrue(out.contains("data.length() = 850\nrawData.length = 1050\n"), out);
        assertTrue(out.endsWith("newData.length() = 850\nSAME\n"), out);
    }

    @Test
    void zipTestUnpacksIntoTheDirectory() throws Throwable {
        File zip = dir.resolve("in.zip").toFile();
        // Writes a directory entry for d only, then a file two levels down, then a top-level file,
        // so extraction must also create d/e itself.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("d/"));
            out.putNextEntry(new ZipEntry("d/e/f.txt"));
            out.write("inner".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("top.txt"));
            out.write("top".getBytes(StandardCharsets.UTF_8));
        }
        ZipTest.main(new String[] {zip.getPath(), dir.resolve("out").toString()});
        assertEquals("inner", Files.readString(dir.resolve("out/d/e/f.txt")));
        assertEquals("top", Files.readString(dir.resolve("out/top.txt")));
    }

    @Test
    void calendarPrintWritesADateTheResultsParseBack() throws Throwable {
        String out = Console.out(() -> CalendarPrint.main(new String[0])).trim();
        // A default SimpleDateFormat uses the default locale's short date and time pattern, so
        // CalendarPrint must print in that form. The 120000 ms bound allows two minutes of
        // difference either way.
        long printed = new SimpleDateFormat().parse(out).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - printed) < 120000, out);
    }

    @Test
    void sleepTestSleepsFiveSecondsAPass() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Ends the endless loop at its first line.
        System.setOut(new PrintStream(buffer, true) {
            public void println(String line) {
                super.println(line);
                throw new IllegalStateException("stop");
            }
        });
        long start = System.currentTimeMillis();
        try {
            assertThrows(IllegalStateException.class, () -> SleepTest.main(new String[0]));
        } finally {
            // Restores System.out even when the assertion fails, so later tests print to the real
            // stream.
            System.setOut(old);
        }
        // The 4900 ms bound leaves 100 ms of slack for a five-second sleep, and the printed value
        // must fall between 5000 and 5999.
        assertTrue(System.currentTimeMillis() - start >= 4900);
        assertTrue(buffer.toString().matches("Hello: 5\\d\\d\\d\\s*"), buffer.toString());
    }

    @Test
    void demoProgramsRun() throws Throwable {
        assertTrue(Console.out(() -> Tester.main(new String[0])).contains("Hi Sam!!!"));
        String matches = Console.out(() -> MatchTest1.main(new String[0]));
        assertTrue(matches.contains("group[2]   = <Network:Router0:Host Name>"), matches);
        // This check passes only on a Java 17 runtime.
        assertTrue(Console.out(() -> quanevel.Utilities.main(new String[0])).contains("java.specification.version = 17"));
    }

    @Test
    void t2AddsTheJarAndFindsTheLoggerThroughTestLoader() throws Throwable {
        // Nothing is written at this path in the test; T2 must still list its file URL, and both
        // class loaders it compares must be the same.
        String jar = dir.resolve("extra.jar").toString();
        String out = Console.out(() -> T2.main(new String[] {jar}));
        assertTrue(out.contains("(cl1 == cl2) = true"), out);
        assertTrue(out.contains("\t" + new File(jar).toURI().toURL()), out);
        assertTrue(out.contains("class1 = class apicore.util.Logger"), out);
    }

    @Test
    void parsePrintProgramsPrintTheDocumentBack() throws Throwable {
        for (String name : new String[] {"result", "task", "assessment"}) {
            String path = new File(getClass().getResource("/pse/" + name + ".xml").toURI()).getPath();
            // A trailing newline is added because each program prints the document followed by one
            // line break.
            String document = Files.readString(Path.of(path)) + "\n";
            assertEquals(document, Console.out(() -> ParsePrintXml.main(new String[] {path})), name);
            // The result and task files also go through their typed parse-and-print programs,
            // which must reproduce the same text.
            if (name.equals("result")) assertEquals(document, Console.out(() -> ParsePrintResultXml.main(new String[] {path})));
            if (name.equals("task")) assertEquals(document, Console.out(() -> ParsePrintTaskXml.main(new String[] {path})));
        }
    }
}

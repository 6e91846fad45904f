/*
 * Tests stream and file helpers: reading browser multipart uploads as trimmed text, as exact bytes
 * and as MIME parts; comparing, copying and reading streams; searching byte arrays; a reader
 * capped at a number of characters that accepts pushed-back characters; and directory copy, move,
 * delete and ordered listing. Upload tests build their bodies with upload, so the parser sees a
 * header block, a blank line, the content and a closing boundary line. File tests use JUnit
 * temporary directories, so each starts empty.
 */
package panther.util.general;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class StreamsTest {

    /**
     * The same boundary both opens the part and, with "--" appended, closes it.
     */
    private static final String BOUNDARY = "-----------------------------7d41b838504d8";

    /** A browser-style multipart body carrying one file part. */
    private static byte[] upload(byte[] content) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(ascii(BOUNDARY + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"a.bin\"\r\n"
                + "Content-Type: application/octet-stream\r\n"
                + "\r\n"));
        // Content is written raw, so any bytes, including CR LF and dashes, sit between the blank
        // line after the headers and the CR LF before the closing boundary.
        body.writeBytes(content);
        body.writeBytes(ascii("\r\n" + BOUNDARY + "--\r\n"));
        return body.toByteArray();
    }

    private static byte[] ascii(String text) {
        // US-ASCII is enough because every header and test text here is ASCII.
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static InputStream in(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    private static InputStream in(String text) {
        return in(ascii(text));
    }

    @Test
    public void readUploadedFileReturnsTrimmedTextBetweenContentTypeAndBoundary() throws Exception {
        // Leading spaces and trailing blank lines are trimmed, while the CR LF between the two
        // lines is kept.
        String text = IOUtils.readUploadedFile(in(upload(ascii("  line one\r\nline two\r\n\r\n"))));
        assertEquals("line one\r\nline two", text);

        // No Content-Type line, or no closing boundary: the tokenizer runs dry.
        assertThrows(NoSuchElementException.class, () -> IOUtils.readUploadedFile(in("a\nb\n")));
        assertThrows(NoSuchElementException.class,
                () -> IOUtils.readUploadedFile(in("Content-Type: x\n\ndata\n")));
    }

    @Test
    public void readUploadedBinaryFileKeepsExactBytes(@TempDir Path dir) throws Exception {
        // The content holds CR LF, "--" and bytes above 0x7F, so the reader must not treat them as
        // line ends or boundary text, or decode them as characters.
        byte[] content = {0, (byte) 0xFF, '\r', '\n', '-', '-', 'x', (byte) 0x80};
        assertArrayEquals(content, IOUtils.readUploadedBinaryFile(in(upload(content))));
        File file = dir.resolve("upload.bin").toFile();
        IOUtils.readUploadedBinaryFile(in(upload(content)), file);
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        // An empty file part gives an empty array.
        assertArrayEquals(new byte[0], IOUtils.readUploadedBinaryFile(in(upload(new byte[0]))));

        Exception noType = assertThrows(Exception.class,
                () -> IOUtils.readUploadedBinaryFile(in("no type\n\r\nabc\r\n" + BOUNDARY)));
        assertEquals("Uploaded data has no Content-Type line", noType.getMessage());
        Exception noBoundary = assertThrows(Exception.class,
                () -> IOUtils.readUploadedBinaryFile(in("Content-Type: x\r\n\r\nabc\r\n")));
        assertEquals("Uploaded data has no closing boundary line", noBoundary.getMessage());
        // Boundary right after the blank line leaves a negative span.
        Exception malformed = assertThrows(Exception.class,
                () -> IOUtils.readUploadedBinaryFile(in("Content-Type: x\r\n\r\n" + BOUNDARY)));
        assertEquals("Uploaded data is malformed", malformed.getMessage());
    }

    @Test
    public void readUploadedMimeSplitsAroundContentTypeLines() throws Exception {
        // The first part runs from the start through the first Content-Type line, each later
        // Content-Type line is a part of its own, and the text between keeps its newlines.
        assertEquals(Arrays.asList("A\nContent-Type: x", "\nbody\n", "Content-Type: y", "\nrest"),
                IOUtils.readUploadedMime(in("A\nContent-Type: x\nbody\nContent-Type: y\nrest")));
        // A last Content-Type line without a newline is kept whole as the last part.
        assertEquals(Arrays.asList("Content-Type: a", "\nb\n", "Content-Type: c"),
                IOUtils.readUploadedMime(in("Content-Type: a\nb\nContent-Type: c")));
        // Without any Content-Type line the whole input is one part, and empty input gives no
        // parts.
        assertEquals(List.of("plain\ntext"), IOUtils.readUploadedMime(in("plain\ntext")));
        assertEquals(List.of(), IOUtils.readUploadedMime(in("")));

        // readUploadedMime2 splits on "\n" alone, so "\r" stays on its line, an empty line is
        // kept, and the final newline adds no empty element.
        assertArrayEquals(new String[] {"a\r", "", "b"}, IOUtils.readUploadedMime2(in("a\r\n\nb\n")));
    }

    @Test
    public void streamsDifferComparesLengthAndBytesAcrossChunks() throws Exception {
        // BUFFER_SIZE + 100 bytes need more than one buffer, so the changed last byte falls in a
        // later chunk.
        byte[] big = new byte[IOUtils.BUFFER_SIZE + 100];
        Arrays.fill(big, (byte) 7);
        byte[] lastDiffers = big.clone();
        lastDiffers[lastDiffers.length - 1] = 8;
        byte[] shorter = Arrays.copyOf(big, big.length - 1);

        assertFalse(IOUtils.streamsDiffer(in(big), in(big.clone())));
        assertTrue(IOUtils.streamsDiffer(in(big), in(lastDiffers)));
        // A stream one byte shorter differs even though every byte it has matches; two empty
        // streams are equal.
        assertTrue(IOUtils.streamsDiffer(in(big), in(shorter)));
        assertTrue(IOUtils.streamsDiffer(in("abc"), in("abd")));
        assertFalse(IOUtils.streamsDiffer(in(""), in("")));
        assertTrue(IOUtils.streamsDiffer(in(""), in("a")));

        // This stream returns at most 1000 bytes per read, so the two sides deliver chunks of
        // different sizes and must be compared by position, not chunk by chunk.
        InputStream trickle = new java.io.FilterInputStream(in(big)) {
            @Override
            public int read(byte[] b, int off, int len) throws java.io.IOException {
                return super.read(b, off, Math.min(len, 1000));
            }
        };
        assertFalse(IOUtils.streamsDiffer(in(big), trickle), "a stream that gives short chunks");
    }

    @Test
    public void indexOfAndMatchesSearchBytes() {
        byte[] bytes = ascii("abcabc");
        // The search starts at the given index: from 2, "bc" is next found at 4; from 5 it cannot
        // fit.
        assertEquals(1, IOUtils.indexOf("bc", bytes));
        assertEquals(4, IOUtils.indexOf("bc", bytes, 2));
        assertEquals(-1, IOUtils.indexOf("bc", bytes, 5));
        assertEquals(-1, IOUtils.indexOf("cab", bytes, 3));
        // A start index past the end returns -1 instead of throwing.
        assertEquals(-1, IOUtils.indexOf("x", bytes, 99));

        // matches compares the pattern at one offset only; "ca" at 5 would need index 6, past the
        // end.
        assertTrue(IOUtils.matches(ascii("ab"), bytes, 3));
        assertFalse(IOUtils.matches(ascii("ca"), bytes, 5), "pattern running past the end");
        // An empty pattern matches even at an offset equal to the array length.
        assertTrue(IOUtils.matches(new byte[0], bytes, 6));
    }

    @Test
    public void copyClosesStreamsOnlyWhenAsked() throws Exception {
        boolean[] closed = new boolean[1];
        // close records the call but leaves the buffer readable, so the content can still be
        // checked afterwards.
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // With false the output stays open, which lets the two-argument copy below append before
        // it closes the stream.
        IOUtils.copy(in("first "), out, false);
        assertFalse(closed[0]);
        assertEquals("first ", out.toString());
        IOUtils.copy(in("second"), out);
        assertTrue(closed[0]);
        assertEquals("first second", out.toString());

        java.io.StringWriter writer = new java.io.StringWriter();
        // The Reader and Writer overload copies characters the same way.
        IOUtils.copy(new StringReader("chars"), writer, false);
        assertEquals("chars", writer.toString());
        assertArrayEquals(ascii("bytes"), IOUtils.readBytes(in("bytes")));
    }

    @Test
    public void finiteReaderStopsAtLimitAndHonoursUnread() throws Exception {
        StringReader source = new StringReader("abcdef");
        FiniteReader reader = new FiniteReader(source, 3);
        // The limit of 3 allows a, b and c only.
        assertEquals('a', reader.read());
        reader.unread('a');
        assertEquals('a', reader.read(), "unread char is read again");
        char[] buf = new char[10];
        // Reading 'a' again did not use up more allowance, so two characters remain out of the
        // three.
        assertEquals(2, reader.read(buf, 0, 10), "capped at the remaining allowance");
        assertEquals("bc", new String(buf, 0, 2));
        // Once the limit is reached both read forms return -1, even though "def" is still in the
        // source.
        assertEquals(-1, reader.read());
        assertEquals(-1, reader.read(buf, 0, 10));

        reader.unread('c');
        assertEquals(1, reader.read(buf, 0, 10), "unread char gives back one char of allowance");
        assertEquals('c', buf[0]);

        reader.close();
        // The source still yields 'd', so close did not close the wrapped reader.
        assertEquals('d', source.read(), "closing leaves the wrapped reader open");

        // With a limit of 4 over a three-character source, the read stops at the source's end
        // after 3.
        FiniteReader wide = new FiniteReader(new StringReader("xyz"), 4, 10);
        assertEquals(3, wide.read(buf, 0, 4));
        // The two chars at buf[1] and buf[2], "yz", are pushed back and read again in their
        // original order.
        wide.unread(buf, 1, 2);
        assertEquals('y', wide.read());
        assertEquals('z', wide.read());
        assertEquals(-1, wide.read(buf, 0, 4), "source end before the limit");
    }

    @Test
    public void copyMoveAndDeleteDirectories(@TempDir Path tmp) throws Exception {
        File source = tmp.resolve("a").toFile();
        // Each directory is created through mkdirs, which fails the test at once if setup goes
        // wrong.
        FileUtils.writeFile(new File(mkdirs(source), "top.txt"), "top");
        FileUtils.writeFile(new File(mkdirs(new File(source, "sub")), "deep.txt"), "deep");
        File destParent = tmp.resolve("b").toFile();

        // The source directory is copied inside destParent under its own name "a", subdirectory
        // included.
        FileUtils.copyDirectory(source, destParent);
        assertEquals("top", FileUtils.readFileAsString(new File(destParent, "a/top.txt")));
        assertEquals("deep", FileUtils.readFileAsString(new File(destParent, "a/sub/deep.txt")));

        File moved = new File(tmp.toFile(), "new/parent/top.txt");
        // moveFile creates the missing "new/parent" directories, returns the destination and
        // removes the source file.
        assertEquals(moved, FileUtils.moveFile(new File(source, "top.txt"), moved));
        assertEquals("top", FileUtils.readFileAsString(moved));
        assertFalse(new File(source, "top.txt").exists());

        assertTrue(FileUtils.deleteDirectory(source));
        assertFalse(source.exists());
        // Deleting a directory that does not exist reports success.
        assertTrue(FileUtils.deleteDirectory(source), "missing directory counts as deleted");
        // Passing a regular file instead of a directory throws an Error.
        assertThrows(Error.class, () -> FileUtils.deleteDirectory(moved));
    }

    @Test
    public void orderedListings(@TempDir Path tmp) throws Exception {
        File dir = tmp.toFile();
        File a = new File(dir, "a.txt");
        File upperB = new File(dir, "B.txt");
        File sub = mkdirs(new File(dir, "c"));
        FileUtils.writeFile(a, "1");
        FileUtils.writeFile(upperB, "2");
        // Fixed times make a the oldest entry, sub the middle and B.txt the newest.
        assertTrue(a.setLastModified(1_000_000_000_000L));
        assertTrue(upperB.setLastModified(2_000_000_000_000L));
        assertTrue(sub.setLastModified(1_500_000_000_000L));

        // Name order is case-sensitive, so "B.txt" sorts before "a.txt", and the directory is
        // listed with the files.
        assertEquals(List.of(upperB, a, sub), FileUtils.getContentsInNameOrder(dir));
        // Modification order runs from oldest to newest, across both files and directories.
        assertEquals(List.of(a, sub, upperB), FileUtils.getContentsInModificationDateOrder(dir));
        // The Files variant leaves out the directory, and the SubDirectories variant returns only
        // it.
        assertEquals(List.of(a, upperB), FileUtils.getFilesInModificationDateOrder(dir));
        assertEquals(List.of(sub), FileUtils.getSubDirectoriesInNameOrder(dir));
    }

    @Test
    public void readAndWriteFiles(@TempDir Path tmp) throws Exception {
        File file = tmp.resolve("text.txt").toFile();
        // The second writeFile replaces "one\n" rather than adding to it.
        FileUtils.writeFile(file, "one\n");
        FileUtils.writeFile(file, "two\n");
        // appendToFile adds its text with no newline of its own.
        FileUtils.appendToFile(file, "three");
        assertEquals("two\nthree", FileUtils.readFileAsString(file));

        File utf8 = tmp.resolve("utf8.txt").toFile();
        Files.write(utf8.toPath(), "caf\u00e9 \u20ac".getBytes(StandardCharsets.UTF_8));
        // The file holds é as two UTF-8 bytes and € as three; this FileUtils from another package
        // reads them back as UTF-8 through both the File and the path-string overloads.
        assertEquals("caf\u00e9 \u20ac", pse.util.general.FileUtils.readFile(utf8).toString());
        assertEquals("caf\u00e9 \u20ac", pse.util.general.FileUtils.readFile(utf8.getPath()).toString());
    }

    private static File mkdirs(File dir) {
        // mkdirs returns false when the directory already exists or cannot be made, so the
        // assertion catches both.
        assertTrue(dir.mkdirs());
        return dir;
    }
}

/*
 * Tests XPass, the exam-server client: an encoded key of eleven fields is turned by initialize
 * into server URLs, the time allowed and the session id, session XML is uploaded and read back
 * over HTTP, and availability is tracked across checkServer, failed calls and reestablish. The
 * last test checks that the multipart session-info body written by XPassUtils reads back through
 * both upload parsers and that MimeContent finds entries by name. Each test runs against an
 * ExamServer on a free port.
 */
package panther.xp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import panther.util.crypto.ObfuscateDecode;
import panther.util.crypto.ObfuscateEncode;
import panther.util.general.CompressionUtils;
import panther.util.general.EncryptionUtils;
import panther.util.general.IOUtils;
import panther.util.net.MimeContent;
import panther.util.net.MimeEntry;
import pse.util.general.ApplicationError;
import stubs.exam.ExamServer;

@Timeout(60)
public class XPassTest {

    /**
     * Fields in order: server host and port, session id, user, then the rest; index 7 is the time
     * allowed that getTimeAllowed returns, and the failure test drops index 10 or corrupts index
     * 7.
     */
    static List<String> items(int port) {
        return new ArrayList<>(List.of("localhost:" + port, "S1", "student", "", "", "scenario1", "activity1",
            "3600000", "exam1", "true", "true"));
    }

    /**
     * The applet key of session S1 on the exam server stand-in at the port.
     */
    public static String key(int port) throws Exception {
        return ObfuscateEncode.encode(items(port));
    }

    @Test
    void keyGivesTheUrlsAndSessionXmlTravelsToTheServerAndBack() throws Exception {
        // Port 0 lets the server pick a free port, read back with getPort.
        ExamServer server = new ExamServer(0);
        try {
            int port = server.getPort();
            XPass xpass = new XPass();
            xpass.initialize(null, key(port));
            // The exam URL carries the session id after MESSAGE= in its query, encoded as a
            // one-item list.
            assertEquals(List.of("S1"), ObfuscateDecode.decode(xpass.getExamURL().getQuery().substring("MESSAGE=".length())));
            assertEquals(new URL("http://localhost:" + port + "/PTSubmit.action?SESSION_ID=S1"), xpass.getSubmitURL());
            // Name and location are URL-encoded: the space becomes + and / becomes %2F.
            assertEquals(new URL("http://localhost:" + port + "/PTGeneralError.action?errortype=ptamissing&SESSION_ID=S1&name=a+b.pta&location=x%2Fy"),
                xpass.getPtaMissingURL("a b.pta", "x/y"));
            // A null throwable gives an empty throwablemessage; the parameter order differs from
            // the ptamissing URL.
            assertEquals(new URL("http://localhost:" + port + "/PTGeneralError.action?SESSION_ID=S1&errortype=ptlaunch&throwablemessage="),
                xpass.getGeneralErrorURL(null, "ptlaunch", null));
            assertEquals(3600000, xpass.getTimeAllowed());
            assertEquals("S1", xpass.getUniqueUserAssessmentMarker());

            // The accented character checks that non-ASCII text survives the upload unchanged.
            String xml = "<panther-result><session name=\"S\u00e9ance\"/></panther-result>";
            xpass.putAutoSaveXml(xml);
            assertEquals(xml, server.getSessionXml("S1"));
            // Autosave and result uploads fill the same session slot; the server records the mode
            // of the latest one.
            assertEquals("Autosave", server.getSubmitMode("S1"));
            xpass.putResultXml(xml + " ");
            assertEquals("Result", server.getSubmitMode("S1"));
            // getSessionXml returns exactly what was last put, trailing space included.
            assertEquals(xml + " ", xpass.getSessionXml());
        } finally {
            server.stop();
        }
    }

    @Test
    void aKeyThatDoesNotDecodeIsAParameterError() throws Exception {
        // Each bad key fails a different step: null, text that does not decode, a list one field
        // short, and a time that is not a number.
        List<String> shortKey = items(1);
        shortKey.remove(10);
        List<String> badTime = items(1);
        badTime.set(7, "an hour");
        for (String key : new String[] {null, "#", ObfuscateEncode.encode(shortKey), ObfuscateEncode.encode(badTime)}) {
            // The key doubles as the assertion message, so a failure shows which key passed.
            assertThrows(ApplicationError.ParameterProcessing.class, () -> new XPass().initialize(null, key), key);
        }
    }

    @Test
    void aServerIsUpWhenItAnswersEvenWithNotFoundAndDownWhenItDoesNot() throws Exception {
        ExamServer server = new ExamServer(0);
        XPass xpass = new XPass();
        xpass.initialize(null, key(server.getPort()));
        // The server holds no XML for S1 yet: checkServer still counts its 404 as up, while
        // getSessionXml turns it into ApplicationError.GetSessionXml.
        assertTrue(xpass.checkServer(), "404 for a session it does not hold");
        assertThrows(ApplicationError.GetSessionXml.class, xpass::getSessionXml);
        server.stop();

        // Once checkServer finds the server down, uploads and reports throw
        // XPassUnavailableException and isUp stays false until reestablish succeeds.
        assertFalse(xpass.checkServer());
        assertThrows(XPassUnavailableException.class, () -> xpass.putAutoSaveXml("<x/>"));
        assertFalse(xpass.isUp());
        assertThrows(XPassUnavailableException.class, () -> xpass.reportGeneralError(null, "e", null));

        // A new server on the old port, so the key's URLs reach it again.
        server = new ExamServer(server.getPort());
        try {
            assertTrue(xpass.reestablish());
            xpass.putAutoSaveXml("<x/>");
            assertEquals("<x/>", server.getSessionXml("S1"));
            xpass.reportGeneralError(null, "ptlaunch", new Error("no launch"));
            // The server keeps each error report as a parameter map; the Error's message arrives
            // as throwablemessage.
            assertEquals("no launch", server.errorReports.get(0).get("throwablemessage"));
        } finally {
            server.stop();
        }
        // Found down by the report itself: the same exception, not an Error.
        assertThrows(XPassUnavailableException.class, () -> xpass.reportGeneralError(null, "e", null));
    }

    @Test
    void sessionInfoIsOneMultipartEntryThatTheUploadParserReadsToo() throws Exception {
        byte[] separator = MimeContent.generateSeparator();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // readUploadedBinaryFile is handed only the stream, so it finds the single entry without
        // being given the separator.
        XPassUtils.writeSessionInfo(separator, "<x/>", body, true, true);
        byte[] sent = body.toByteArray();
        byte[] payload = IOUtils.readUploadedBinaryFile(new ByteArrayInputStream(sent));
        // The payload reads back as gzipped UTF-8 bytes encrypted with DES, undone here in reverse
        // order.
        assertArrayEquals("<x/>".getBytes(StandardCharsets.UTF_8), CompressionUtils.gunzip(EncryptionUtils.desDecrypt(payload)));
        // getContentType builds the header naming the separator, which readSessionInfo needs to
        // split the body.
        assertEquals("<x/>", XPassUtils.readSessionInfo(MimeContent.getContentType(separator), new ByteArrayInputStream(sent), true, true));

        // Entries are found by name, their bytes kept whole even where they hold CRLF and dashes.
        MimeContent content = new MimeContent();
        for (String name : new String[] {"first", "second"}) {
            MimeEntry entry = new MimeEntry(0);
            entry.setName(name);
            // Each entry's bytes hold CRLF, a double dash and a NUL, which must not be taken for a
            // boundary.
            entry.setContent("application/pta", (name + "\r\n--\r\n\0").getBytes(StandardCharsets.UTF_8));
            content.addEntry(entry);
        }
        body.reset();
        // A preamble before the first boundary has to be skipped by the parser.
        body.writeBytes("preamble\r\n".getBytes(StandardCharsets.UTF_8));
        content.write(separator, body);
        // Here the boundary arrives quoted inside the header.
        MimeContent parsed = MimeContent.parseMimeContent("multipart/form-data; boundary=\"" + new String(separator, StandardCharsets.US_ASCII) + "\"",
            new ByteArrayInputStream(body.toByteArray()));
        assertArrayEquals("second\r\n--\r\n\0".getBytes(StandardCharsets.UTF_8), parsed.getEntry("second").getRawContent());
        assertEquals("application/pta", parsed.getEntry("first").getContentType());
        // A name with no entry gives null.
        assertEquals(null, parsed.getEntry("third"));
        // A header without a boundary parameter makes parsing fail.
        assertThrows(Exception.class, () -> MimeContent.parseMimeContent("multipart/form-data", new ByteArrayInputStream(sent)));
    }
}

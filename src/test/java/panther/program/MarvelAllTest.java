/*
 * Tests the MarvelAll program end to end by starting it in a child JVM, talking to it through
 * GradeClient, and then checking the reply, the three files it writes and its console output. A
 * separate test checks the SmvComparator kinds and the proficiency bands of the default form
 * through PantherEngine. start is the shared step: it launches the process with the three output
 * paths in the temp directory, does one version handshake and one request, and waits for the child
 * to exit. Each test therefore reads the process output only after the child has ended. The
 * @TempDir field gives every test its own empty directory for those files.
 */
package panther.program;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import panther.GradeClient;
import pse.assessment.PantherForm;
import pse.assessment.PantherTask;
import pse.assessment.SmvComparator;
import pse.core.PantherEngine;
import pse.result.Result;
import pse.result.Smv;

class MarvelAllTest {

    @TempDir
    Path dir;

    /**
     * Reads grade-request.xml from this class's package on the classpath as UTF-8 text; a missing
     * resource makes getResourceAsStream return null and this call fail.
     */
    static String request() throws Exception {
        return new String(MarvelAllTest.class.getResourceAsStream("grade-request.xml").readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Runs MarvelAll in its own JVM, as its command line starts it, and sends it the message.
     */
    Process start(String message, StringBuilder reply) throws Exception {
        // Uses the running JVM's java binary and classpath, so the child sees the same classes as
        // the test. The three positional arguments are the response, scores and IIP output paths.
        // Merging stderr into stdout puts the error line and the run summary into the one stream
        // the tests read.
        Process marvelAll = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), MarvelAll.class.getName(), dir.resolve("response.xml").toString(),
                dir.resolve("scores.xml").toString(), dir.resolve("iip.html").toString())
                .redirectErrorStream(true).start();
        // The first read must equal GradeClient.VERSION before the message is sent; the single
        // reply read is appended to the caller's buffer, which the malformed-request test expects
        // to stay empty.
        try (GradeClient client = GradeClient.connect()) {
            assertEquals(GradeClient.VERSION, client.read());
            client.send(message);
            reply.append(client.read());
        }
        // Fails the test if the child has not exited within 30 seconds; the process is returned so
        // the caller can read its whole merged output after exit.
        assertTrue(marvelAll.waitFor(30, TimeUnit.SECONDS));
        return marvelAll;
    }

    @Test
    void gradesOneRequestAndWritesItsFiles() throws Exception {
        StringBuilder reply = new StringBuilder();
        // In the scored example, 13 of 16 points are earned overall, one compound observable earns
        // 3 of 6, and the console-password item is marked Incorrect.
        String out = new String(start(request(), reply).getInputStream().readAllBytes());
        String iip = Files.readString(dir.resolve("iip.html"));
        // The reply wraps the exact IIP file text in CDATA with one space before the closing
        // marker, so the reply and the file must match character for character.
        assertEquals("<pse-grade-response><![CDATA[" + iip + " ]]></pse-grade-response>", reply.toString());
        assertTrue(iip.contains("<p><b>Total Points Possible = 16</b><br>\n<b>Total Earned Points = 13</b></p>"), iip);
        assertTrue(iip.contains("Maximum Points = 6<br>\nEarned Points = 3</p>"));
        assertTrue(iip.contains("<td><big><strong>Basic configuration</strong></big></td>\n"
                + "      <td align=\"center\">&nbsp;</td>\n      <td align=\"center\">&nbsp;</td>\n"
                + "      <td align=\"center\"><img border=\"0\" src=\"./pt-images/proficiency-full.gif\"></td>"));
        assertTrue(iip.contains("<td><big><strong>Security</strong></big></td>\n      <td align=\"center\">&nbsp;</td>\n"
                + "      <td align=\"center\"><img border=\"0\" src=\"./pt-images/proficiency-partial.gif\"></td>"));
        assertTrue(iip.contains("<ul>\n  <li>Well done.</li>\n  <li>Set the console password.</li>\n</ul>"));
        assertTrue(iip.contains("<td><b>Network:Router0:Console Password</b></td>\n      <td align=\"right\"><b>Incorrect</b></td>"));
        assertTrue(iip.contains("User ID = 123456"));
        assertTrue(iip.contains("<td>\n<p>Name the router R1 & secure it.</p>"), iip);
        // This is a rough balance check: splitting on the opening and closing tags gives equal
        // piece counts when each opened table is closed.
        assertEquals(iip.split("<table").length, iip.split("</table>").length);
        assertTrue(Files.readString(dir.resolve("response.xml")).contains("<compound-observable panther-ident=\"marvel_6_obs\" earned-points=\"3\""));
        assertTrue(Files.readString(dir.resolve("scores.xml")).contains("<smv vds-ident=\"temp-ident-002\" earned-points=\"13\" maximum-points=\"16\" proficiency-vds-ident=\"temp-ident-009\" />"));
        assertTrue(out.contains("PSE/Marvel Integrator - End\nExecuted in "), out);
        // The output ends with the IIP path line and one blank line, so nothing may be printed
        // after the file summary.
        assertTrue(out.endsWith("Panther IIP HTML     in " + dir.resolve("iip.html") + "\n\n"));
    }

    @Test
    void malformedRequestEndsWithTheErrorLine() throws Exception {
        StringBuilder reply = new StringBuilder();
        // For a non-XML message, the parser's error follows "Error in MarvelAll", the response XML
        // path is still listed, no reply text comes back and no IIP file is written.
        String out = new String(start("grade me", reply).getInputStream().readAllBytes());
        assertEquals("", reply.toString());
        assertTrue(out.contains("\nError in MarvelAll Content is not allowed in prolog.\nExecuted in "), out);
        assertTrue(out.contains("\nPanther Response XML in " + dir.resolve("response.xml")));
        assertTrue(!dir.resolve("iip.html").toFile().exists());
    }

    @Test
    void defaultFormBandsPickTheFirstMatchingProficiency() throws Exception {
        // Each comparator is set to 5 and probed at 4, 5 and 6, and the three booleans joined
        // together must spell its relation; for example, GreaterThanOrEquals gives false, true,
        // true.
        for (SmvComparator comparator : new SmvComparator[] {new SmvComparator.Equals(), new SmvComparator.GreaterThanOrEquals(),
                new SmvComparator.GreaterThan(), new SmvComparator.LessThanOrEquals(), new SmvComparator.LessThan()}) {
            comparator.setValue(5);
            String matches = "" + comparator.matches(4) + comparator.matches(5) + comparator.matches(6);
            String expected = comparator instanceof SmvComparator.Equals ? "falsetruefalse"
                    : comparator instanceof SmvComparator.GreaterThanOrEquals ? "falsetruetrue"
                    : comparator instanceof SmvComparator.GreaterThan ? "falsefalsetrue"
                    : comparator instanceof SmvComparator.LessThanOrEquals ? "truetruefalse" : "truefalsefalse";
            assertEquals(expected, matches, comparator.getElementName());
        }
        PantherTask task = new PantherTask();
        task.read("task", "<panther-task><compound-observable panther-ident='a' maximum-points='2'/></panther-task>");
        // An empty anonymous subclass is enough to reach createDefaultForm; with one observable
        // worth 2 points, the default SMV's maximum is 2.
        PantherForm form = new AbstractScore() {}.createDefaultForm(task);
        assertEquals(2, form.getDefaultSmv().getMaximumPoints());
        // Bands (-1, 0], (0, 1], (1, 1] and (1, 2]: the third never matches.
        String[] assigned = {null, "temp-ident-005", "temp-ident-006", "temp-ident-008", null};
        // Earned points run from -1 to 3, one step past each end of 0..2. The SMV carries the
        // earned value through unchanged, and assigned[earned + 1] is the expected proficiency. It
        // is null at -1 and 3, where no band matches. At 1 the first match, (0, 1], gives
        // temp-ident-006. At 2 only (1, 2] matches, giving temp-ident-008.
        for (int earned = -1; earned <= 3; earned++) {
            // A fresh Result and engine on each pass keep one score from carrying into the next.
            Result result = new Result();
            result.getOrCreateCompoundEvidenceIdentification().getOrCreateObjectByPantherIdent("a").setEarnedPoints(earned);
            new PantherEngine().score(result, task, form);
            Smv smv = result.getEvidenceAccumulation().getSmv("temp-ident-002");
            assertEquals(earned, smv.getEarnedPoints());
            assertEquals(assigned[earned + 1], smv.getProficiencyVdsIdent(), "earned " + earned);
        }
    }
}

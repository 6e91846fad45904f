/*
 * Reads a result, a task and an assessment form from the test resources, then checks that
 * PantherEngine.score fills the result's scoring in place and that generateIip renders it as an
 * HTML report whose totals, rows, logs and configuration match the files. The second test covers
 * the PrintWriter overloads, whose image base, link and flags change what is written, and a report
 * made without a result.
 */
package pse.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

import pse.assessment.PantherAssessment;
import pse.assessment.PantherForm;
import pse.assessment.PantherTask;
import pse.result.Result;
import pse.result.Smv;

class PantherEngineTest {

    final PantherEngine engine = new PantherEngine();
    final Result result = new Result();
    final PantherTask task = new PantherTask();
    final PantherForm form;

    /**
     * JUnit builds a new instance for each test, so every test starts from freshly read, unscored
     * objects; the form used is the assessment's first.
     */
    PantherEngineTest() throws Exception {
        result.read(file("result.xml"));
        task.read(file("task.xml"));
        PantherAssessment assessment = new PantherAssessment();
        assessment.read(file("assessment.xml"));
        form = assessment.getForms().get(0);
    }

    static File file(String name) throws Exception {
        // Resources sit under /pse on the test class path; going through toURI works only while
        // they are plain files on disk.
        return new File(PantherEngineTest.class.getResource("/pse/" + name).toURI());
    }

    @Test
    void scoresAndReportsAResultReadFromFiles() throws Exception {
        // score returns the very Result it was given, updated in place.
        assertTrue(engine.score(result, task, form) == result);
        assertEquals("assessment-vds-1", result.getVdsAssessmentIdent());
        assertEquals("form-vds-1", result.getVdsFormIdent());
        assertEquals("obs-vds-8", result.getCompoundEvidenceIdentification().getCompoundObservableByPantherIdent("marvel_8_obs").getVdsIdent());
        // Only the top-level observable the SMV references counts, not the two it is built from.
        Smv smv = result.getEvidenceAccumulation().getSmv("smv-vds-1");
        assertEquals(13, smv.getEarnedPoints());
        // 13 of 16 points lands on the partial proficiency level.
        assertEquals(16, smv.getMaximumPoints());
        assertEquals("partial-vds", smv.getProficiencyVdsIdent());
        // The same SMV is also reachable through getVdsInfo.
        assertEquals(13, result.getVdsInfo().getSmv("smv-vds-1").getEarnedPoints());

        String iip = engine.generateIip(result, task, form);
        // The scored date shown is the evidence accumulation's server time string.
        assertTrue(iip.contains("Assessment = Routing Exam<br />\nForm = Form A<br />\nUser ID = student-7<br />\nScored Date = "
                + result.getEvidenceAccumulation().getServerTimeString() + "</p>"), iip);
        assertTrue(iip.contains("<p><b>Total Points Possible = 16</b><br>\n<b>Total Earned Points = 13</b></p>"));
        assertTrue(iip.contains("<th>Level 1</th>\n      <th>Primary</th>\n      <th>Level 1<br />Points</th>"));
        assertTrue(iip.contains("<td><i>Security</i></td>\n      <td><i>&nbsp;</i></td>\n"
                + "      <td align=\"right\"><i>3</i></td>"));
        assertTrue(iip.contains("<td align=\"center\"><img border=\"0\" src=\"./pt-images/proficiency-partial.gif\"></td>"));
        assertTrue(iip.contains("<li>Set the console password.</li>"));
        assertTrue(iip.contains("<td>Elapsed Time: </td>\n      <td>0:45:00</td>"));
        assertTrue(iip.contains("<td>Allowed Time: </td>\n      <td>1:00:00</td>"));
        assertTrue(iip.contains("<h2>Student's Final Running Configuration</h2>\n<p><b><u>Router0</u></b></p>"));
        assertTrue(iip.contains("<td>Router#</td>\n      <td>configure terminal</td>"));
        assertTrue(iip.contains("<p>Name the router R1 and secure it.</p>"));
        // Splitting on opening and closing tags gives equal piece counts, so every table opened is
        // closed.
        assertEquals(iip.split("<table").length, iip.split("</table>").length);

        Result reread = new Result();
        // Written with its doctype and read back, the result must serialize the same as before.
        reread.read("scores", result.toXmlStringWithDocType());
        assertEquals(result.toXmlString(), reread.toXmlString());
    }

    @Test
    void printWriterOverloadsPassTheirArgumentsToTheGenerator() throws Exception {
        engine.score(result, task, form);
        StringWriter text = new StringWriter();
        // The image base prefixes every image source, and the link HTML appears under the
        // activity-file heading.
        engine.generateIip(new PrintWriter(text, true), "http://images", true, false, true, "<a href=\"student.pka\">PKA</a>",
                result, task, form);
        String iip = text.toString();
        assertTrue(iip.contains("<img border=\"0\" src=\"http://images/CCNA-Bar-Lines.gif\""));
        assertTrue(iip.contains("<p><img border=\"0\" src=\"http://images/info/routing/initial.jpg\"></p>"));
        assertTrue(iip.contains("<h3>Link to Student's Activity File</h3>\n<a href=\"student.pka\">PKA</a>"));
        text.getBuffer().setLength(0);
        // Without a result the report has no user id and no earned points, only the points
        // possible; with these flags the proposed solution is left out.
        engine.generateIip(new PrintWriter(text, true), ".", false, true, false, null, task, form);
        iip = text.toString();
        assertFalse(iip.contains("Proposed Solution"));
        assertFalse(iip.contains("User ID"));
        assertTrue(iip.contains("<p><b>Total Points Possible = 16</b></p>"));
        // With its compound evidence removed, the scored result still reports 13 earned points and
        // the Security row.
        result.setCompoundEvidenceIdentification(null);
        iip = engine.generateIip(result, task, form);
        assertTrue(iip.contains("Total Earned Points = 13") && iip.contains("<td><i>Security</i></td>"), iip);
    }
}

/*
 * Runs the script programs against the server that PacketTracerTest.started returns, with the
 * activity file opened, and checks the model values, the XML and the data-store values they print.
 * Each test gets a new connection from openActivity and shuts the session down at its end. The
 * port is kept as a string because the programs take it as a command-line argument.
 */
package panther.test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import panther.Console;
import pse.pt.PacketTracer;
import pse.pt.PacketTracerTest;

/**
 * The script programs against the simulator stand-in with its example activity open.
 */
@Timeout(60)
class ScriptProgramsTest {

    @TempDir
    Path dir;

    PacketTracer pt;
    String port;

    @BeforeEach
    void openActivity() throws Exception {
        // The same port feeds the connection opened here and, as text, the programs, so all of
        // them reach the one opened activity.
        port = String.valueOf(PacketTracerTest.started().getPort());
        pt = new PacketTracer("localhost", Integer.parseInt(port), false);
        pt.connect();
        // The canonical path is absolute, and it is also the text that the Script IDs listing must
        // print later.
        pt.fileOpen(new File("stubs/activity.pka").getCanonicalPath());
    }

    @Test
    void scriptTest1PrintsTheEvaluatedModelAndItsXml() throws Throwable {
        String out = Console.out(() -> ScriptTest1.main(new String[] {port}));
        assertTrue(out.startsWith("PROFICIENCY_MODEL.evaluateModel() = 10\n<ProficiencyModel><WorkProductFeatures>"), out);
        assertTrue(out.contains("<Name>marvel_10_wpf</Name><Description>Host name</Description><Expression>"
                + "AssessmentModel.getAssessmentItemValue(\"user\", \"Network:Router0:Host Name\")</Expression><Value>Router0</Value>"), out);
        assertTrue(out.contains("\n        <CompoundObservable>\n            <Name>marvel_8_obs</Name>\n"), out);
        assertTrue(out.contains("<Value>novice</Value>\n            <Feedback>Name the router and set its passwords.</Feedback>"), out);
        pt.shutDownSession();
    }

    @Test
    void scriptTest2PrintsTheValueOfAScriptFile() throws Throwable {
        Path script = dir.resolve("points.js");
        // The script's value is its last expression: the answer store's host name, R1, then a
        // space, then marvel_8_obs.value + 1, which evaluates to 1 here, giving "R1 1".
        Files.writeString(script, "PROFICIENCY_MODEL.evaluateModel();\n"
                + "AssessmentModel.getAssessmentItemValue('answer', 'Network:Router0:Host Name') + ' ' + (marvel_8_obs.value + 1);\n");
        assertTrue(Console.out(() -> ScriptTest2.main(new String[] {script.toString(), port})).equals("R1 1\n"));

        // extract prints values from both the user and the answer data stores; Router1 has no host
        // name in the user store, so it prints null.
        String out = Console.out(() -> new MiscScriptTest(null, null, pt).extract());
        assertTrue(out.contains("answer = 10\nWPFE here 6B\nScript IDs:\n\t" + new File("stubs/activity.pka").getCanonicalPath()
                + "\nData Store IDs:\nuser.Network:Router0:Host Name = Router0\nanswer.Network:Router0:Host Name = R1\n"
                + "user.Network:Router1:Host Name = null\n"), out);
        // A script that fails gives its error as its value; the global object still has the variable.
        assertTrue(out.contains("\nmarvel_1_obs = invalid return\nglobalObject.property = [object Object]\n"), out);
        // The observable's expression compares marvel_10_wpf with the answer store's host name,
        // while a plain name expression is undefined in the script scope.
        assertTrue(out.contains("\nmarvel_1_obs.expression = marvel_10_wpf.value == AssessmentModel.getAssessmentItemValue("
                + "\"answer\", \"Network:Router0:Host Name\")\nexpression = undefined\n"), out);
        assertTrue(out.contains("\nmarvel_3_obs.value = novice\n"), out);
        pt.shutDownSession();
    }
}

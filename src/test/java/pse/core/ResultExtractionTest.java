/*
 * Drives PantherEngine.extractResult against a simulator served in this JVM: each test opens a
 * control connection for the engine and a second session that types router commands, then extracts
 * a result and checks its features, observables, work product and progress calls. The extracted
 * result is then scored and rendered with the same task and form files as PantherEngineTest. start
 * and stop run around every test, so each gets a new simulator and new connections; the session
 * always comes from result.xml.
 */
package pse.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import apicore.ptmp.PacketTracerSession;
import apicore.ptmp.PacketTracerSessionFactory;
import bellador.generated.sim.CiscoDevice;
import bellador.ipc.IPCFactory;
import pse.assessment.PantherAssessment;
import pse.assessment.PantherForm;
import pse.assessment.PantherTask;
import pse.pt.PacketTracer;
import pse.pt.PacketTracerTest;
import pse.result.CompoundObservable;
import pse.result.IosCommandEntry;
import pse.result.IosLog;
import pse.result.Result;
import pse.result.Session;
import pse.result.WorkProductFeature;
import pse.util.general.SubmitProgress;

/**
 * Extracting a result from the simulator stand-in with its example activity (stubs/activity.pka),
 * whose model fits the task in src/test/resources/pse.
 */
@Timeout(60)
class ResultExtractionTest {

    final PantherEngine engine = new PantherEngine();
    final File activity = new File("stubs/activity.pka");
    Session session;
    PacketTracer pt;
    PacketTracerSession student;
    CiscoDevice router;

    @BeforeEach
    void start() throws Exception {
        Result read = new Result();
        read.read(PantherEngineTest.file("result.xml"));
        session = read.getSession();
        // started() runs a new simulator on a free port in a daemon thread.
        int port = PacketTracerTest.started().getPort();
        pt = new PacketTracer("localhost", port, false);
        pt.connect();
        // A second session, apart from the engine's connection, types commands at the device as a
        // user would.
        student = PacketTracerSessionFactory.getInstance().openSession("localhost", port, null);
        // The network's first device, cast to the type that accepts commands.
        router = (CiscoDevice) new IPCFactory(student).getIPC().network().getDeviceAt(0);
    }

    @AfterEach
    void stop() throws Exception {
        // Both connections are closed after every test, the engine's first.
        pt.shutDownSession();
        student.close();
    }

    void enter(String... commands) {
        // Command i is typed in mode i, so callers must follow this order: enable from user mode,
        // global-config commands, then a sixth in line mode; a seventh command would run past the
        // array.
        String[] modes = {"user", "enable", "global", "global", "global", "line"};
        for (int i = 0; i < commands.length; i++) router.enterCommand(modes[i], commands[i]);
    }

    static WorkProductFeature feature(Result result, String ident) {
        return result.getWorkProductFeatureIdentification().getObjectByPantherIdent(ident);
    }

    static CompoundObservable compound(Result result, String ident) {
        return result.getCompoundEvidenceIdentification().getObjectByPantherIdent(ident);
    }

    @Test
    void extractedResultIsScoredAndReported() throws Exception {
        // fileOpen takes the activity's canonical path and reports whether it opened.
        assertTrue(pt.fileOpen(activity.getCanonicalPath()));
        enter("enable", "configure terminal", "enable secret letmein", "hostname R1");
        IosLog startingLog = new IosLog();
        startingLog.addEntry(new IosCommandEntry("earlier", "Router0", "Router0>", "show version"));
        List<String> steps = new ArrayList<String>();
        // A dynamic proxy records each SubmitProgress call as its method name plus its first
        // argument, if any, so the order of steps can be compared as strings.
        SubmitProgress progress = (SubmitProgress) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SubmitProgress.class}, (proxy, method, args) -> {
                    steps.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });

        Result result = engine.extractResult(session, startingLog, pt, progress);
        // Each step is reported in the order of the submit progress labels.
        assertEquals(List.of("startGetActivityFile", "finishGetActivityFile", "startCreateResult", "finishCreateResult",
                "startWorkProductExtractionConfigs", "finishWorkProductExtractionConfigs", "startWorkProductExtractionLog",
                "finishWorkProductExtractionLog", "startWorkProductExtractionBytes", "finishWorkProductExtractionBytes",
                "startPresentationExtraction", "finishPresentationExtraction", "startScriptEngineEvaluation",
                "finishScriptEngineEvaluation", "startWpfExtraction 3", "inProcessWpfExtraction 1", "inProcessWpfExtraction 2",
                "inProcessWpfExtraction 3", "finishWpfExtraction", "startPrimaryEvidenceExtraction",
                "finishPrimaryEvidenceExtraction", "startCompoundEvidenceExtraction", "finishCompoundEvidenceExtraction"), steps);
        // The host name feature takes R1 as both user and answer value, while the secret keeps
        // "class" as its answer against the user's "letmein".
        assertEquals("Network:Router0:Host Name", feature(result, "marvel_10_wpf").getPtName());
        assertEquals("R1", feature(result, "marvel_10_wpf").getUserValue());
        assertEquals("R1", feature(result, "marvel_10_wpf").getAnswerValue());
        assertEquals("letmein", feature(result, "marvel_11_wpf").getUserValue());
        assertEquals("class", feature(result, "marvel_11_wpf").getAnswerValue());
        assertTrue(result.getPrimaryEvidenceIdentification().getPrimaryObservableByPantherIdent("marvel_1_obs").getCorrect());
        assertFalse(result.getPrimaryEvidenceIdentification().getPrimaryObservableByPantherIdent("marvel_4_obs").getCorrect());
        // With the console password unset, the top-level compound earns 10; the last test, which
        // sets it, earns 16.
        assertEquals(10, compound(result, "marvel_8_obs").getEarnedPoints());
        assertEquals("partial", compound(result, "marvel_3_obs").getProficiency());
        // The work product keeps the activity file's bytes unchanged.
        assertArrayEquals(Files.readAllBytes(activity.toPath()), result.getWorkProduct().getPkaContents());
        assertEquals(2, result.getPresentation().getNumberOfPages());

        PantherTask task = new PantherTask();
        task.read(PantherEngineTest.file("task.xml"));
        PantherAssessment assessment = new PantherAssessment();
        assessment.read(PantherEngineTest.file("assessment.xml"));
        PantherForm form = assessment.getForms().get(0);
        // Scoring passes the compound's 10 points to the SMV.
        engine.score(result, task, form);
        assertEquals(10, result.getEvidenceAccumulation().getSmv("smv-vds-1").getEarnedPoints());
        String iip = engine.generateIip(result, task, form);
        // The configuration heading names R1, the host name the commands set.
        assertTrue(iip.contains("<h2>Student's Final Running Configuration</h2>\n<p><b><u>R1</u></b></p>"), iip);
        assertTrue(iip.contains("enable secret letmein"), iip);
        // The starting log entry appears in the report with its prompt HTML-escaped.
        assertTrue(iip.contains("<td>earlier</td>\n      <td>Router0</td>\n      <td>Router0&gt;</td>\n      <td>show version</td>"), iip);
        assertTrue(iip.contains("<td>Router0(config)#</td>\n      <td>hostname R1</td>"), iip);
        assertTrue(iip.contains("<li>Check the router's passwords.</li>"), iip);
        assertTrue(iip.contains("<p>Set the enable secret class and the console password cisco.</p>"), iip);
    }

    @Test
    void plainNetworkFileIsNotScorable() throws Exception {
        // Bytes loaded under a .pkt name make extractResult return null instead of a result.
        assertTrue(pt.loadBytes(new byte[] {1, 2, 3}, "network.pkt"));
        assertNull(engine.extractResult(session, pt));
    }

    @Test
    void evidenceOfNestedCompoundsAndOfAFeatureNeitherNetworkHas() throws Exception {
        // The activity is read as text and a script line appended that puts a new feature first in
        // the model's object list, one asking for a second router the network lacks.
        String script = new String(Files.readAllBytes(activity.toPath()), "UTF-8")
                + "PROFICIENCY_MODEL.objects.unshift(new WorkProductFeature('marvel_13_wpf', 'Second router',"
                + " 'AssessmentModel.getAssessmentItemValue(\"user\", \"Network:Router1:Host Name\")'));";
        assertTrue(pt.loadBytes(script.getBytes("UTF-8"), "activity.pka"));
        // All six modes are used, so the secret and the console password now match the answers.
        enter("enable", "configure terminal", "enable secret class", "hostname R1", "line console 0", "password cisco");

        Result result = engine.extractResult(session, pt);
        WorkProductFeature missing = feature(result, "marvel_13_wpf");
        assertEquals("Network:Router1:Host Name", missing.getPtName());
        // A feature whose item the network lacks gets no user or answer value and serializes with
        // only its ident and name.
        assertNull(missing.getUserValue());
        assertNull(missing.getAnswerValue());
        assertTrue(result.toXmlString().contains("<work-product-feature panther-ident=\"marvel_13_wpf\" pt-name=\"Network:Router1:Host Name\" />"));
        // Each nested compound keeps its own points; the top-level one holds their sum.
        assertEquals(10, compound(result, "marvel_2_obs").getEarnedPoints());
        assertEquals(6, compound(result, "marvel_6_obs").getEarnedPoints());
        assertEquals(16, compound(result, "marvel_8_obs").getEarnedPoints());
        // With every setting right, the top compound is proficient and carries its feedback.
        assertEquals("proficient", compound(result, "marvel_3_obs").getProficiency());
        assertEquals("Well done.", compound(result, "marvel_3_obs").getFeedback());
    }
}

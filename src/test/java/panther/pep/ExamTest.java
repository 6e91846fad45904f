/*
 * Runs the exam and review applets in an AppletHost against an ExamServer started once for the
 * class, acting as the user and checking what gets saved. start holds the session XML, has XPass
 * open the exam URL so a sitting begins, then opens the page's DelegatorApplet; launched waits
 * until the worker has launched the simulator and enabled its buttons. simulator opens the test's
 * own session to that simulator for typing commands or reading its file. saved polls the server
 * until a new XML with the expected submit mode appears. close ends that session and the host
 * after each test; some tests also call it midway to sit again.
 */
package panther.pep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import apicore.ptmp.PacketTracerSession;
import apicore.ptmp.PacketTracerSessionFactory;
import bellador.generated.sim.CiscoDevice;
import bellador.generated.ui.IPC;
import bellador.ipc.IPCFactory;
import panther.xp.XPass;
import panther.xp.XPassTest;
import pse.result.Result;
import pse.result.SessionEvent;
import quanevel.AppletsTest;
import stubs.applet.AppletHost;
import stubs.exam.ExamServer;

/**
 * The timed exam and the review launcher in the applet host, with the exam server stand-in in
 * this JVM holding session S1 (stubs/exam/S1.xml, an hour with the stand-in activity saved) and
 * the simulator stand-in launched from the fake home.
 */
@Timeout(180)
class ExamTest {

    /**
     * Shared by all tests; one test stops it and puts a new one on the same port, so it is always
     * read through this field.
     */
    static ExamServer server;
    static String session;
    /**
     * The bytes the launched simulator must hold unless a test changes the saved work product.
     */
    static byte[] activity;
    AppletHost host;
    /**
     * The applet's worker, reached only through its private fields.
     */
    Object worker;
    PacketTracerSession student;

    @BeforeAll
    static void startServer() throws Exception {
        server = new ExamServer(0);
        session = Files.readString(Path.of("stubs/exam/S1.xml"));
        activity = Files.readAllBytes(Path.of("stubs/activity.pka"));
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    @AfterEach
    void close() throws Exception {
        if (student != null) {
            student.close();
            student = null;
        }
        // Tests that sit twice call this midway; it then runs again after the test on what the
        // second start opened.
        AppletsTest.close(host);
        host = null;
    }

    /**
     * Holds the XML as session S1's, opens the exam page, which starts a sitting, then the exam
     * worker's applet.
     */
    void start(String xml) throws Exception {
        sitting(xml);
        open("exam.properties");
    }

    static void sitting(String xml) throws Exception {
        server.holdSession("S1", xml);
        XPass xpass = new XPass();
        // The key is built for this server's port; opening and closing the exam URL is what starts
        // the sitting for S1.
        xpass.initialize(null, XPassTest.key(server.getPort()));
        xpass.getExamURL().openStream().close();
    }

    void open(String page) throws Exception {
        host = AppletsTest.host(page, server.getPort());
        worker = field(host.open("quanevel.DelegatorApplet"), "worker");
    }

    static Object field(Object object, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so each
        // name must be declared there.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    JButton button(String text) throws Exception {
        return AppletsTest.button((Applet) field(worker, "applet"), text);
    }

    /**
     * Waits until the launch has enabled the buttons; a page opened meanwhile fails.
     */
    void launched() throws Exception {
        // host.shown records pages the applet opened; any page while waiting means the launch gave
        // up, so it fails at once.
        while (!button("Submit Assessment").isEnabled()) {
            assertEquals(List.of(), host.shown);
            Thread.sleep(100);
        }
    }

    void click(String text) throws Exception {
        // Run on the event thread and waited for, so the listener has finished when this returns.
        SwingUtilities.invokeAndWait(button(text)::doClick);
    }

    /**
     * The simulator the worker launched, through a session of the test's own.
     */
    IPC simulator() throws Exception {
        // The port the worker launched the simulator on, read from its packetTracer field.
        int port = (Integer) field(field(worker, "packetTracer"), "port");
        student = PacketTracerSessionFactory.getInstance().openSession("localhost", port, null);
        return new IPCFactory(student).getIPC();
    }

    static void enter(IPC simulator, String... commands) {
        CiscoDevice router = (CiscoDevice) simulator.network().getDeviceAt(0);
        for (int i = 0; i < commands.length; i++) {
            // The first command goes in user mode, the second in enable, every later one in
            // global, so the list must begin with enable and configure terminal.
            router.enterCommand(i == 0 ? "user" : i == 1 ? "enable" : "global", commands[i]);
        }
    }

    static List<Byte> bytes(byte[] bytes) {
        List<Byte> list = new ArrayList<>();
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }

    /**
     * Waits for S1's XML to change from the given one with the submit mode, and reads it.
     */
    static Result saved(String before, String mode) throws Exception {
        // Both must hold: a changed XML alone may come from a save of another mode. No limit here;
        // the class timeout ends a wait that never finishes.
        while (before.equals(server.getSessionXml("S1")) || !mode.equals(server.getSubmitMode("S1"))) {
            Thread.sleep(100);
        }
        Result result = new Result();
        result.read("S1", server.getSessionXml("S1"));
        return result;
    }

    /**
     * Wakes the auto-save timer as its delay would, and reads what it put.
     */
    Result autoSave() throws Exception {
        String before = server.getSessionXml("S1");
        ((Thread) field(worker, "autoSaveTimer")).interrupt();
        return saved(before, "Autosave");
    }

    static List<String> events(Result result) {
        return result.getSession().getEvents().stream().map(SessionEvent::getElementName).toList();
    }

    /**
     * Presses the choice in the dialog with the title once it shows.
     */
    static void answer(String title, String choice) throws Exception {
        // Polls every 100 ms and fails after 30 seconds.
        for (long giveUp = System.currentTimeMillis() + 30000; ; Thread.sleep(100)) {
            assertTrue(System.currentTimeMillis() < giveUp, "no dialog " + title);
            for (Window window : Window.getWindows()) {
                // Seen under the tree lock, a shown dialog has queued its shown event, on which the
                // option pane clears its value; a click queued before that event was lost.
                boolean showing;
                synchronized (window.getTreeLock()) {
                    showing = window.isShowing();
                }
                if (showing && window instanceof Dialog && title.equals(((Dialog) window).getTitle())) {
                    SwingUtilities.invokeAndWait(AppletsTest.button((Container) window, choice)::doClick);
                    return;
                }
            }
        }
    }

    @Test
    void examStartsWithTheSavedActivityAndCountsDown() throws Exception {
        start(session);
        launched();
        // The launched simulator holds exactly the activity bytes the session had saved.
        assertEquals(bytes(activity), simulator().appWindow().fileSaveToBytes());
        JLabel time = (JLabel) field(worker, "timeLabel");
        // The label ends in ... until the countdown starts; an hour's session then shows 00:59 and
        // some seconds.
        while (time.getText().endsWith("...")) {
            Thread.sleep(100);
        }
        assertTrue(time.getText().startsWith("Time Remaining: 00:59:"), time.getText());
    }

    @Test
    void autoSavePutsTheCurrentBytesAndLog() throws Exception {
        start(session);
        launched();
        // The typed commands are logged into the saved XML with the bytes.
        enter(simulator(), "enable", "configure terminal", "hostname R1");
        Result saved = autoSave();
        // The saved bytes are the activity's, unchanged by the typed commands.
        assertEquals(bytes(activity), bytes(saved.getLatestPkaBytes()));
        String xml = server.getSessionXml("S1");
        assertTrue(xml.contains("command=\"enable\"") && xml.contains("command=\"hostname R1\""), xml);
        // The simulator home is recorded as a canonical path, so it is compared in that form.
        assertTrue(xml.contains("pt-home=\"" + new File("stubs/sim-home").getCanonicalPath() + "\""), xml);
        assertEquals(List.of("session-start", "sitting-start", "auto-save", "sitting-end"), events(saved));
    }

    @Test
    void submitPutsTheScoredResultOrOpensTheUnscorablePage() throws Exception {
        start(session);
        launched();
        enter(simulator(), "enable", "configure terminal", "enable secret letmein", "hostname R1");
        click("Submit Assessment");
        // Submitting opens the submit page, which AppletsTest.shown maps under the empty key.
        assertEquals("/PTSubmit.action", AppletsTest.shown(host).get(""));
        Result result = saved(session, "Result");
        // The hostname typed becomes one feature's user value, and one observation earns ten
        // points.
        assertEquals("R1", result.getWorkProductFeatureIdentification().getObjectByPantherIdent("marvel_10_wpf").getUserValue());
        assertEquals(10, result.getCompoundEvidenceIdentification().getObjectByPantherIdent("marvel_8_obs").getEarnedPoints());
        assertEquals("session-end", result.getSession().getLastEvent().getElementName());
        // Ends the first exam entirely, the test's session, the simulators and the host, before
        // sitting again on the original XML.
        student.close();
        student = null;
        AppletsTest.simulatorsExit();
        close();

        // With no activity open nothing is put: the engine has nothing to score.
        start(session);
        launched();
        String started = server.getSessionXml("S1");
        // A new empty activity replaces the loaded one, leaving the scoring nothing to score.
        simulator().appWindow().fileNew(false);
        click("Submit Assessment");
        // An error page with errortype set opens instead of the submit page, and the XML and
        // submit mode stay as they were.
        assertEquals("packettracerscoring", AppletsTest.shown(host).get("errortype"));
        assertEquals(started, server.getSessionXml("S1"));
        assertNull(server.getSubmitMode("S1"));
    }

    @Test
    void saveAndContinueLaterResumesWithTheTimeLeft() throws Exception {
        start(session);
        launched();
        click("Save Assessment and Continue Later");
        // Interrupting opens the interrupted page and saves with the Autosave mode, ending the
        // sitting.
        assertEquals("/PTInterrupted.action", AppletsTest.shown(host).get(""));
        Result saved = saved(session, "Autosave");
        SessionEvent end = saved.getSession().getLastEvent();
        assertEquals("sitting-end", end.getElementName());
        AppletsTest.simulatorsExit();
        close();

        // The saved XML is held again, so the next sitting resumes from it.
        start(server.getSessionXml("S1"));
        launched();
        // The worker starts from the time left when the last sitting ended.
        assertEquals(end.getTimeRemaining(), field(worker, "timeRemainingAtStart"));
    }

    @Test
    void timeRunningOutSubmits() throws Exception {
        // Three seconds in place of an hour runs the timer out during launch, so the submit page
        // opens with no click.
        start(session.replace("time-remaining=\"3600000\"", "time-remaining=\"3000\""));
        assertEquals("/PTSubmit.action", AppletsTest.shown(host).get(""));
        Result result = saved(session, "Result");
        // At least the three seconds were used.
        assertTrue(result.getSession().getTimeUsed() >= 3000);
        // Any time warning shown on the way is closed by then.
        assertFalse(List.of(Window.getWindows()).stream().anyMatch(window -> window.isShowing()
            && window instanceof Dialog && "Time Warning".equals(((Dialog) window).getTitle())), "the time warning is closed");
    }

    @Test
    void closingTheSimulatorAsksToRelaunchItEachTime() throws Exception {
        start(session);
        launched();
        // Destroying this JVM's child processes ends the launched simulator without a proper
        // close.
        ProcessHandle.current().children().forEach(ProcessHandle::destroy);
        // Yes relaunches it with the same activity.
        answer("Warning: Packet Tracer Closed Improperly", "Yes");
        launched();
        assertEquals(bytes(activity), simulator().appWindow().fileSaveToBytes());
        student.close();
        student = null;

        ProcessHandle.current().children().forEach(ProcessHandle::destroy);
        // No gives the sitting up and opens the interrupted page.
        answer("Warning: Packet Tracer Closed Improperly", "No");
        assertEquals("/PTInterrupted.action", AppletsTest.shown(host).get(""));
    }

    @Test
    void aServerDownAtLaunchIsWaitedForWhenTheUserReconnects() throws Exception {
        // The sitting begins while the server is up; it is stopped before the applet launches.
        sitting(session);
        String started = server.getSessionXml("S1");
        int port = server.getPort();
        server.stop();
        try {
            open("exam.properties");
            // The launch finds the server down; it is back before the user answers.
            while ((Boolean) field(field(worker, "xpass"), "isUp")) {
                Thread.sleep(100);
            }
        } finally {
            // Back on the same port with the same XML, in finally so later tests keep a server
            // even if the wait fails.
            server = new ExamServer(port);
            server.holdSession("S1", started);
        }
        // Yes retries; the server answers now and the launch completes.
        answer("Warning: Academy Connection Assessment Server Unavailable", "Yes");
        launched();
        assertEquals(bytes(activity), simulator().appWindow().fileSaveToBytes());
    }

    /**
     * Every event's time used and remaining make up the hour; periodic saves leave no sitting end,
     * an interrupt keeps it, and the next sitting counts on from it to the final submit.
     */
    @Test
    void sittingsAndAutoSavesAccountForTheTimeUsed() throws Exception {
        start(session);
        launched();
        Result first = autoSave();
        Result second = autoSave();
        // Each save's XML shows the sitting ended; a periodic one drops that end again.
        assertEquals(List.of("session-start", "sitting-start", "auto-save", "auto-save", "sitting-end"), events(second));
        // Time remaining only falls or holds from one save to the next.
        assertTrue(second.getTimeRemaining() <= first.getTimeRemaining());
        String before = server.getSessionXml("S1");
        click("Save Assessment and Continue Later");
        // The interrupt adds a third auto-save and keeps its sitting end.
        Result interrupted = saved(before, "Autosave");
        assertEquals(List.of("session-start", "sitting-start", "auto-save", "auto-save", "auto-save", "sitting-end"),
            events(interrupted));
        SessionEvent end = interrupted.getSession().getLastEvent();
        AppletsTest.simulatorsExit();
        close();

        start(server.getSessionXml("S1"));
        launched();
        Result resumed = autoSave();
        // The new sitting starts with exactly the time left at the interrupt.
        assertEquals(end.getTimeRemaining(), resumed.getSession().getLatestSittingStart().getTimeRemaining());
        // The auto-save counts the time from this sitting's start, as the second timer does.
        List<SessionEvent> events = resumed.getSession().getEvents();
        // The event before the trailing sitting end is this auto-save; its time remaining must be
        // within 1.5 seconds of the result's.
        long apart = events.get(events.size() - 2).getTimeRemaining() - resumed.getTimeRemaining();
        assertTrue(Math.abs(apart) < 1500, "auto-save and sitting end " + apart + " ms apart");
        before = server.getSessionXml("S1");
        click("Submit Assessment");
        Result submitted = saved(before, "Result");
        events = submitted.getSession().getEvents();
        SessionEvent sittingEnd = events.get(events.size() - 2);
        SessionEvent sessionEnd = events.get(events.size() - 1);
        assertEquals(List.of("sitting-end", "session-end"), List.of(sittingEnd.getElementName(), sessionEnd.getElementName()));
        // Submit ends the sitting and the session at the same moment.
        assertEquals(sittingEnd.getTimeRemaining(), sessionEnd.getTimeRemaining());
        assertTrue(sessionEnd.getTimeRemaining() <= end.getTimeRemaining());
        for (SessionEvent event : events) {
            // Used plus remaining equals the hour, 3,600,000 ms, in every event of both sittings.
            assertEquals(3600000, event.getTimeUsed() + event.getTimeRemaining(), event.getElementName());
        }
    }

    @Test
    void reviewLaunchesTheStudentsLatestSavedBytes() throws Exception {
        // Appended text makes these bytes differ from the activity file, so only the later save
        // can match.
        byte[] latest = (new String(activity, "UTF-8") + "// saved later\n").getBytes("UTF-8");
        Result saved = new Result();
        saved.read("S1", session);
        saved.getWorkProduct().setPkaContents(latest);
        // The session is rewritten with these bytes as its work product and held as XML with its
        // doctype.
        server.holdSession("S1", saved.toXmlStringWithDocType());
        open("review.properties");
        click("Launch Student's PKA");
        assertEquals(bytes(latest), simulator().appWindow().fileSaveToBytes());
        // The review leaves the simulator open for the reviewer, who closes it.
        student.close();
        student = null;

        // A session that does not parse is told to the reviewer.
        server.holdSession("S1", "not a session");
        // Queued without waiting, so the test thread stays free to find and close the error
        // dialog.
        SwingUtilities.invokeLater(button("Launch Student's PKA")::doClick);
        answer("Unable To Launch Student's PKA", "OK");
        // Ends the simulator the first launch left open.
        ProcessHandle.current().children().forEach(ProcessHandle::destroy);
    }
}

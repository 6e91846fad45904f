/*
 * Drives the applets through AppletHost against one ExamServer, which runs on a free loopback port
 * for the whole class, then checks the pages the applets ask to open and the error reports the
 * server records. Each test builds a host from a properties page in stubs/applet, with the
 * server's address and key filled in and optional name/value overrides. The host field lets the
 * after-each close stop that host and wait for any simulator processes it launched. shown polls
 * the host's recorded URLs and splits the first one into its query fields, with its path under the
 * empty key. The last test calls DelegatorApplet's jar and patch lookups directly, with user.home
 * and java.io.tmpdir pointed into a temporary directory.
 */
package quanevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import panther.util.crypto.ObfuscateDecode;
import panther.xp.XPassTest;
import stubs.applet.AppletHost;
import stubs.exam.ExamServer;

/**
 * The applets in the applet host, with the pages of stubs/applet pointed at the exam server
 * stand-in in this JVM; the host loads them from the skeleton jar the build makes.
 */
@Timeout(120)
public class AppletsTest {

    /**
     * Shared by every test, so tests compare the report count before and after rather than
     * expecting an empty list.
     */
    static ExamServer server;
    /**
     * Set by the instance host method so the after-each close finds it; it stays null in tests
     * that never open a host.
     */
    AppletHost host;

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 lets the system pick any free port; host reads the real one back through getPort.
        server = new ExamServer(0);
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    @AfterEach
    void close() throws Exception {
        // Runs after each test even when the test fails, so no window or simulator process is left
        // over for the next test.
        close(host);
    }

    /**
     * Closes the host, if any, and waits for the simulators it launched to exit.
     */
    public static void close(AppletHost host) throws Exception {
        if (host != null) {
            // The host's close disposes a Swing frame, so it runs on the event thread;
            // invokeAndWait makes the applet stop before the wait on child processes begins.
            SwingUtilities.invokeAndWait(host::close);
        }
        simulatorsExit();
    }

    /**
     * Waits for the simulators launched from this JVM to exit.
     */
    public static void simulatorsExit() throws Exception {
        // Takes a snapshot of this JVM's direct child processes and gives each 30 seconds; past
        // that, get throws TimeoutException and the test fails.
        for (ProcessHandle simulator : ProcessHandle.current().children().toList()) {
            simulator.onExit().get(30, TimeUnit.SECONDS);
        }
    }

    AppletHost host(String page, String... changes) throws Exception {
        host = host(page, server.getPort(), changes);
        return host;
    }

    /**
     * A host of the page of stubs/applet, with the address and key of the server at the port and
     * the given changes.
     */
    public static AppletHost host(String page, int port, String... changes) throws Exception {
        Properties parameters = new Properties();
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        try (InputStream in = new FileInputStream("stubs/applet/" + page)) {
            parameters.load(in);
        }
        // These are set after load, so they override the file's own entries; the changes are
        // applied later and can override these in turn, as the last test does with documentbase.
        parameters.setProperty("documentbase", "http://localhost:" + port + "/");
        parameters.setProperty("message", XPassTest.key(port));
        // changes are read as name/value pairs, e.g. ("linuxptdirectories", "/no/such/home") sets
        // one property; an odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < changes.length; i += 2) {
            parameters.setProperty(changes[i], changes[i + 1]);
        }
        return new AppletHost(parameters);
    }

    /**
     * Searches the component tree depth-first and returns the first button whose text matches
     * exactly, or null when none does.
     */
    public static JButton button(Container container, String text) {
        for (Component component : container.getComponents()) {
            // A button whose text does not match is still a Container, so it is searched as well.
            JButton found = component instanceof JButton && ((JButton) component).getText().equals(text)
                ? (JButton) component : component instanceof Container ? button((Container) component, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    Map<String, String> shown() throws Exception {
        return shown(host);
    }

    /**
     * The first document the applet opened, with its query's fields and, under "", its path.
     */
    public static Map<String, String> shown(AppletHost host) throws Exception {
        // Has no time limit of its own; if the applet never opens a page, the class-level
        // 120-second timeout ends the wait.
        while (host.shown.isEmpty()) {
            Thread.sleep(100);
        }
        URL url = host.shown.get(0);
        // For example, /PTExam.action?MESSAGE=x yields {MESSAGE=x, ""=/PTExam.action}.
        Map<String, String> fields = ExamServer.fields(url.getQuery());
        fields.put("", url.getPath());
        return fields;
    }

    @Test
    void environmentCheckSendsTheFactsAndTheErrors() throws Exception {
        // open runs init and start on the test thread and then lays out the frame.
        Applet applet = host("check-environment.properties").open("quanevel.CheckEnvironmentApplet");
        // The click runs on the event thread and waits for the listeners to return; the page may
        // open later, which is why shown polls.
        SwingUtilities.invokeAndWait(button(applet, "Check Environment")::doClick);
        Map<String, String> page = shown();
        assertEquals("/PTEnvironmentCheck.action", page.get(""));
        assertEquals("AppletHost", page.get("BROWSER_NAME"));
        assertEquals(System.getProperty("java.version"), page.get("JRE_VERSION"));
        assertEquals(System.getProperty("os.name"), page.get("OS_NAME"));
        assertEquals(new File("stubs/sim-home").getCanonicalPath(), page.get("PT_DIRECTORY"));
        assertEquals("jackrabbit011", page.get("PTA_BUILD"));
        // The size sent must equal the built jar's, so target/skeleton.jar must already exist when
        // this test runs.
        assertEquals(String.valueOf(new File("target/skeleton.jar").length()), page.get("SKELETON_SIZE"));
        assertEquals("Undetermined", page.get("PT_VERSION"));
        assertEquals("", page.get("ERRORS"));
    }

    @Test
    void environmentCheckWithNoHomeSaysSo() throws Exception {
        // Skipped where /opt/pt exists, because the home would then be found and the missing-home
        // errors would not appear.
        assumeTrue(!new File("/opt/pt").exists());
        Applet applet = host("check-environment.properties", "linuxptdirectories", "/no/such/home")
            .open("quanevel.CheckEnvironmentApplet");
        SwingUtilities.invokeAndWait(button(applet, "Check Environment")::doClick);
        Map<String, String> page = shown();
        assertEquals("None Found", page.get("PT_DIRECTORY"));
        // Both errors are joined with "; " in this order.
        assertEquals(CheckEnvironmentApplet.NO_PT_HOME_ERROR + "; " + CheckEnvironmentApplet.NO_PTA_PLAYER_JAR_ERROR,
            page.get("ERRORS"));
    }

    @Test
    void examWarningChecksTheSimulatorThenStartsTheAssessment() throws Exception {
        Applet applet = host("exam-warning.properties").open("quanevel.DelegatorApplet");
        int reports = server.errorReports.size();
        JButton start = button(applet, "Start Assessment");
        // The listener's class must have been loaded from the worker jar and not from the test
        // class path.
        assertTrue(start.getActionListeners()[0].getClass().getProtectionDomain().getCodeSource().getLocation()
            .getPath().endsWith("/ptaplayer-jackrabbit011.jar"), "the worker comes from the worker jar");
        // Waits until the checks enable the button or until a page opens early; the next assert
        // fails in the second case.
        while (!start.isEnabled() && host.shown.isEmpty()) {
            Thread.sleep(100);
        }
        assertEquals(List.of(), host.shown);
        // The check's simulator must exit before the assessment starts.
        simulatorsExit();
        SwingUtilities.invokeAndWait(start::doClick);
        Map<String, String> page = shown();
        assertEquals("/PTExam.action", page.get(""));
        // MESSAGE must decode to a list that holds only session S1.
        assertEquals(List.of("S1"), ObfuscateDecode.decode(page.get("MESSAGE")));
        // No error report on the success path.
        assertEquals(reports, server.errorReports.size());
    }

    @Test
    void examWarningOpensTheErrorPageOfEachProblem() throws Exception {
        int reports = server.errorReports.size();
        // Listing 5.2 as a disallowed version must lead to the ptversionproblem error page.
        host("exam-warning.properties", "disallowedptversions", "5.2").open("quanevel.DelegatorApplet");
        Map<String, String> page = shown();
        assertEquals("/PTGeneralError.action", page.get(""));
        assertEquals("S1", page.get("SESSION_ID"));
        assertEquals("ptversionproblem", page.get("errortype"));
        // The report must already be recorded by the time the page is seen.
        assertEquals(reports + 1, server.errorReports.size(), "the error is reported before its page opens");
        assertEquals("ptversionproblem", server.errorReports.get(reports).get("errortype"));
        assertEquals("S1", server.errorReports.get(reports).get("SESSION_ID"));
        // Closes between the cases so that one host and its simulators are gone before the next
        // opens; the after-each close then handles only the last host.
        close();

        host("exam-warning.properties", "ptaplayerauthentication", "missing.pta").open("quanevel.DelegatorApplet");
        page = shown();
        assertEquals("ptamissing", page.get("errortype"));
        assertEquals("missing.pta", page.get("name"));
        assertEquals("extensions/ptaplayer", page.get("location"));
        close();

        // Only this last case is skipped where /opt/pt exists; the two above have already run.
        assumeTrue(!new File("/opt/pt").exists());
        host("exam-warning.properties", "linuxptdirectories", "/no/such/home").open("quanevel.DelegatorApplet");
        page = shown();
        assertEquals("/PTGeneralError.action", page.get(""));
        assertEquals("nopackettracer", page.get("errortype"));
        // Still reports + 1, so neither of the last two cases added a report.
        assertEquals(reports + 1, server.errorReports.size());
    }

    @Test
    void jarsAreLookedForInTheHomeThenTheUsersTemporaryDirectoryThenDownloaded(@TempDir Path dir) throws Exception {
        // home is the simulator home passed in, tmp is the user's temporary directory under the
        // changed user.home, shared is java.io.tmpdir, and site is the download base as a file
        // URL.
        Path home = Files.createDirectory(dir.resolve("home"));
        Path tmp = Files.createDirectory(dir.resolve("tmp"));
        Path shared = Files.createDirectory(dir.resolve("shared"));
        Path site = Files.createDirectory(dir.resolve("site"));
        URL base = site.toUri().toURL();
        String savedUserHome = System.getProperty("user.home");
        String savedTmp = System.getProperty("java.io.tmpdir");
        // These properties are global to the JVM, so the finally block restores them even when an
        // assert fails.
        System.setProperty("user.home", dir.toString());
        System.setProperty("java.io.tmpdir", shared.toString());
        try {
            DelegatorApplet applet = new DelegatorApplet();
            // The host serves only as the stub and is never opened, so nothing is shown and no
            // simulator starts.
            applet.setStub(host("exam-warning.properties", "documentbase", base.toString()));
            Files.writeString(site.resolve("a.jar"), "site");
            // With a blank mode, a jar that is found nowhere gives null; with "autodownload" it is
            // copied from the site into home.
            assertNull(applet.checkAndDownloadIfPossible(home.toFile(), "a.jar", base, ""));
            assertEquals(home.resolve("a.jar").toFile(), applet.checkAndDownloadIfPossible(home.toFile(), "a.jar", base, "autodownload"));
            assertEquals("site", Files.readString(home.resolve("a.jar")));
            Files.writeString(tmp.resolve("b.jar"), "tmp");
            // b.jar is found in the user's temporary directory while home lacks it; once home has
            // a copy, home wins.
            assertEquals(tmp.resolve("b.jar").toFile(), applet.checkAndDownloadIfPossible(home.toFile(), "b.jar", base, ""));
            Files.writeString(home.resolve("b.jar"), "home");
            assertEquals(home.resolve("b.jar").toFile(), applet.checkAndDownloadIfPossible(home.toFile(), "b.jar", base, ""));
            // The system's temporary directory is shared with the other users.
            Files.writeString(shared.resolve("d.jar"), "shared");
            assertNull(applet.checkAndDownloadIfPossible(home.toFile(), "d.jar", base, ""));
            Files.writeString(site.resolve("c.jar"), "site");
            File noHome = dir.resolve("none").toFile();
            // When home does not exist, the download goes to the user's temporary directory
            // instead.
            assertEquals(tmp.resolve("c.jar").toFile(), applet.checkAndDownloadIfPossible(noHome, "c.jar", base, "autodownload"));

            // Patch ids name jars beside the worker jar; the list keeps their order and any missing ones are named.
            for (String patch : new String[] {"2", "1"}) {
                // Empty jars are enough, since only their names count: the worker jar
                // ptaplayer-b7.jar with id 2 gives ptapatch-b7.2.jar.
                new JarOutputStream(Files.newOutputStream(home.resolve("ptapatch-b7." + patch + ".jar"))).close();
            }
            List<JarFile> jars = new ArrayList<>();
            // A null result means none is missing; jars is filled in the order the ids are listed,
            // 2 then 1.
            assertNull(applet.findPatchFiles(jars, "2,1", home.toFile(), "ptaplayer-b7.jar", ""));
            assertEquals(List.of(home.resolve("ptapatch-b7.2.jar").toString(), home.resolve("ptapatch-b7.1.jar").toString()),
                jars.stream().map(JarFile::getName).toList());
            // Ids 3 and 4 have no jar, so their names come back comma-joined; 1 exists and is left
            // out.
            assertEquals("ptapatch-b7.3.jar,ptapatch-b7.4.jar",
                applet.findPatchFiles(new ArrayList<>(), "1,3,4", home.toFile(), "ptaplayer-b7.jar", ""));
        } finally {
            System.setProperty("user.home", savedUserHome);
            System.setProperty("java.io.tmpdir", savedTmp);
            // Clears the field so the after-each close skips this host, which was never opened and
            // so has no applet or window.
            host = null;
        }
    }
}

/*
 * Tests the simulator bridge: launching the simulator as a child process from a home that
 * PacketTracerLocator finds, connecting on an IPC port, reading back loaded bytes and the command
 * log, the exam-mode calls and the rule that closing waits for enableClose, and the failures when
 * nothing listens or no executable exists. started() and connected() give other tests a simulator
 * running inside this JVM.
 */
package pse.pt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import bellador.generated.sim.CiscoDevice;
import pse.result.IosCommandEntry;
import pse.result.IosLog;
import pse.result.IosLogEntry;
import pse.util.general.ApplicationError;
import pse.util.general.Constants;
import pse.util.general.InterruptProgressHandler;
import quanevel.PacketTracerLocator;
import stubs.sim.Simulator;

/**
 * The bridge against the simulator stand-in: launched from the fake installation home, or
 * started in this JVM.
 */
@Timeout(90)
public class PacketTracerTest {

    /**
     * The simulator stand-in, serving in this JVM on a free port.
     */
    public static Simulator started() throws Exception {
        Simulator simulator = new Simulator(0);
        Thread thread = new Thread(simulator);
        thread.setDaemon(true);
        // Port 0 takes a free port; the daemon thread keeps a simulator that is left running from
        // holding the JVM open.
        thread.start();
        return simulator;
    }

    static PacketTracer connected() throws Exception {
        PacketTracer pt = new PacketTracer("localhost", started().getPort(), false);
        pt.connect();
        return pt;
    }

    @Test
    void launchesFromTheHomeInTheDirectoryListConnectsAndShutsDown() throws Exception {
        String home = new File("stubs/sim-home").getCanonicalPath();
        // No such environment variable exists and the first listed home is missing, so launch has
        // to find the home later in the list.
        PacketTracerLocator locator = new PacketTracerLocator("NO_SUCH_VARIABLE", "/no/such/home," + home);
        // findOpenIpcPort returns a free port no lower than the one given.
        int port = PacketTracer.findOpenIpcPort(Constants.DEFAULT_IPC_PORT);
        assertTrue(port >= Constants.DEFAULT_IPC_PORT);

        PacketTracer pt = new PacketTracer("localhost", port, false);
        pt.launch(locator);
        // launch starts exactly one child process of this JVM.
        assertEquals(1, ProcessHandle.current().children().count());
        pt.connect();
        assertTrue(pt.testIfUp());
        assertEquals("5.2.0", pt.getVersion());
        pt.shutDown();
        assertFalse(pt.isUp());
        // Each child gets up to 20 s to exit after shutDown, so no process outlives the test.
        for (ProcessHandle child : ProcessHandle.current().children().toList())
            child.onExit().get(20, TimeUnit.SECONDS);
        assertEquals(0, ProcessHandle.current().children().count());
    }

    @Test
    void logHoldsTheStartingEntriesThenTheCommandsEnteredWithDeviceAndPrompt() throws Exception {
        PacketTracer pt = connected();
        byte[] pka = {1, 2, 3, -128, 127};
        assertFalse(pt.isPka());
        // isPka turns true once bytes are loaded under this name.
        assertTrue(pt.loadBytes(pka, "Academy Connection Assessment"));
        assertTrue(pt.isPka());
        CiscoDevice router = (CiscoDevice) pt.factory.getIPC().network().getDeviceAt(0);
        router.enterCommand("user", "enable");
        router.enterCommand("enable", "configure terminal");
        router.enterCommand("global", "hostname Edge");
        router.enterCommand("global", "exit");

        // extractBytes returns the loaded bytes unchanged, negative and maximum values included.
        assertArrayEquals(pka, pt.extractBytes());
        IosLog startingLog = new IosLog();
        startingLog.addEntry(new IosCommandEntry("earlier", "Switch0", "Switch0>", "enable"));
        // getIosLog builds a new log, the starting entries first and then the commands entered,
        // leaving the starting log itself untouched.
        IosLog log = pt.getIosLog(new InterruptProgressHandler(), startingLog);
        assertEquals(1, startingLog.getEntries().size());
        List<IosLogEntry> entries = log.getEntries();
        // Five entries: one starting entry plus four commands.
        assertEquals(5, log.getCommandSize());
        assertEquals("Switch0>", ((IosCommandEntry) entries.get(0)).getPrompt());
        String[][] expected = {{"Router0", "Router0>", "enable"}, {"Router0", "Router0#", "configure terminal"},
                               {"Router0", "Router0(config)#", "hostname Edge"}, {"Edge", "Edge(config)#", "exit"}};
        for (int i = 0; i < expected.length; i++) {
            IosCommandEntry entry = (IosCommandEntry) entries.get(i + 1);
            assertEquals(expected[i][0], entry.getDevice());
            assertEquals(expected[i][1], entry.getPrompt());
            assertEquals(expected[i][2], entry.getCommand());
            assertFalse(entry.getDeviceTime().isEmpty());
        }
        pt.shutDownSession();
    }

    @Test
    void examCallsAreAnsweredAndClosingWaitsUntilItIsEnabled() throws Exception {
        PacketTracer pt = connected();
        assertTrue(pt.loadBytes(new byte[] {9}, "Academy Connection Assessment"));
        pt.disableInterface();
        pt.enableInterface();
        pt.customizeInterfaceForSummativeExam();
        pt.setCountUp(3600000);
        // Closing is not enabled yet, so shutDown leaves the simulator running and a second bridge
        // can still connect and see the loaded file.
        pt.shutDown();

        PacketTracer again = new PacketTracer("localhost", pt.port, false);
        again.connect();
        assertTrue(again.isPka());
        again.enableClose();
        again.shutDown();
        // After enableClose, shutDown ends the simulator and the port refuses connections.
        assertThrows(ConnectException.class, () -> new Socket("localhost", pt.port).close());
    }

    @Test
    void connectingWhereNothingListensTimesOutAndAMissingExecutableFailsToLaunch(@TempDir Path home) throws Exception {
        int port = PacketTracer.findOpenIpcPort(Constants.DEFAULT_IPC_PORT);
        // While the loopback port is held, findOpenIpcPort skips past it; the socket is closed
        // again before the bridge uses that port.
        try (ServerSocket taken = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            assertTrue(PacketTracer.findOpenIpcPort(port) > port);
        }
        PacketTracer pt = new PacketTracer("localhost", port, false);
        // An empty temporary home has no executable, so launch throws
        // ApplicationError.PacketTracerLaunch.
        assertThrows(ApplicationError.PacketTracerLaunch.class, () -> pt.launch(new PacketTracerLocator("", home.toString())));

        long start = System.currentTimeMillis();
        assertThrows(ApplicationError.PacketTracerConnectTimeOut.class, pt::connect);
        long took = System.currentTimeMillis() - start;
        // connect keeps trying for the full MAXIMUM_IPC_CONNECT_TIME and gives up within 5 s after
        // it.
        assertTrue(took >= Constants.MAXIMUM_IPC_CONNECT_TIME && took < Constants.MAXIMUM_IPC_CONNECT_TIME + 5000, "" + took);
        assertFalse(pt.isUp());
        assertFalse(pt.testIfUp());
    }
}

/*
 * Opens real sessions against a Simulator started once on an ephemeral port in a daemon thread.
 * Encoding, authentication and secret are varied through the shared options, then keep-alives,
 * refusal, interrupts and shutdown are checked. The options and the keep-alive interval are
 * static, so restoreOptions resets them after each test to keep one test's settings out of the
 * next.
 */
package apicore.ptmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import apicore.message.IPCResponseLTV;
import apicore.message.LTV;
import apicore.message.LTVFactory;
import stubs.sim.Simulator;

/**
 * Sessions against the simulator stand-in in this JVM.
 */
@Timeout(30)
class SessionTest {

    static int port;

    static Properties options = OptionsManager.getInstance().getOptions();

    @BeforeAll
    static void startSimulator() throws IOException {
        // Port 0 lets the simulator pick a free port, read back with getPort; the daemon flag
        // keeps its thread from holding the JVM open.
        Simulator simulator = new Simulator(0);
        port = simulator.getPort();
        Thread thread = new Thread(simulator);
        thread.setDaemon(true);
        thread.start();
    }

    @AfterEach
    void restoreOptions() {
        options.setProperty("ptmp.encoding", "2");
        options.setProperty("ptmp.authentication", "4");
        options.setProperty("ptmp.secret", "secret");
        KeepAliveTask.KEEP_ALIVE_INTERVAL = 20000;
    }

    /** The call network() as an IPC message. */
    static LTV networkCall() {
        // An anonymous LTV of type IPC_MESSAGE whose body is the int 1, the name network and a
        // VOID tag; the reply is expected to be an IPCResponseLTV whose error names network.
        return new LTV(LTV.IPC_MESSAGE, null) {
            protected void encodeValue(EncodedBuffer buf) {
                buf.putInt(1);
                buf.putString("network");
                buf.putInt(LTVFactory.VOID);
            }
        };
    }

    static PacketTracerSession open() throws Exception {
        return PacketTracerSessionFactory.getInstance().openSession("localhost", port, null);
    }

    /** Waits until no session thread of either side is left, and says whether none is. */
    static boolean noSessionThreads() throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 seconds, for threads whose names begin with PTMP
        // or simulator to end.
        for (int i = 0; i < 100; i++) {
            if (Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getName().startsWith("PTMP") || t.getName().startsWith("simulator"))) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    void opensInBothEncodingsWithEachAuthenticationMethodAndStaysAlive() throws Exception {
        // 20 ms against the 100 ms sleep below means several keep-alives go out before the call.
        KeepAliveTask.KEEP_ALIVE_INTERVAL = 20;
        for (String encoding : new String[] {"1", "2"}) {
            for (String method : new String[] {"1", "2", "4"}) {
                options.setProperty("ptmp.encoding", encoding);
                options.setProperty("ptmp.authentication", method);
                PacketTracerSession session = open();
                ConnectionNegotiationProperties p = session.connection().connectionNegotiationProperties();
                // Joining the two digits, e.g. encoding 2 and method 4 give "24", checks both
                // negotiated values in one assertion.
                assertEquals(encoding + method, "" + p.getEncoding() + p.getAuthentication());
                // Keep-alives go out meanwhile; the next reply is still the call's.
                Thread.sleep(100);
                IPCResponseLTV reply = (IPCResponseLTV) session.writeRead(networkCall());
                assertTrue(reply.getError().contains("network"), reply.getError());
                session.close();
            }
        }
    }

    @Test
    void wrongSecretIsRefusedAndLeavesNoThread() throws Exception {
        options.setProperty("ptmp.secret", "wrong");
        for (String method : new String[] {"1", "2", "4"}) {
            options.setProperty("ptmp.authentication", method);
            IOException e = assertThrows(IOException.class, SessionTest::open);
            assertTrue(e.getMessage().contains("refused"), e.getMessage());
            assertTrue(noSessionThreads());
        }
    }

    @Test
    void anInterruptedCallerKeepsTheSessionItsReplyAndTheInterrupt() throws Exception {
        PacketTracerSession session = open();
        // The interrupt flag is set before the call, yet the reply must still arrive.
        // Thread.interrupted then both checks and clears the flag, so the second call runs without
        // it.
        Thread.currentThread().interrupt();
        assertEquals(IPCResponseLTV.class, session.writeRead(networkCall()).getClass());
        assertTrue(Thread.interrupted());
        assertTrue(session.isConnected());
        assertEquals(IPCResponseLTV.class, session.writeRead(networkCall()).getClass());
        session.close();
    }

    @Test
    void closeSendsDisconnectStopsThreadsAndLaterCallsFail() throws Exception {
        PacketTracerSession session = open();
        assertEquals(IPCResponseLTV.class, session.writeRead(networkCall()).getClass());
        session.close();
        assertTrue(noSessionThreads());
        assertThrows(PTSessionClosedError.class, () -> session.writeRead(networkCall()));
    }
}

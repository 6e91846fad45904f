/*
 * Checks, with no simulator, what the IPC proxies put on the wire and which proxy class the
 * factories build from a reply. RecordingSession overrides writeRead, so each outgoing LTV is
 * encoded into its own buffer and kept in sent, and the reply is taken from the answers queue in
 * call order. tags decodes one kept buffer back into the tags and values of its last call's
 * arguments. Each test builds an IPCFactory on such a session and calls proxy methods. It then
 * checks either the recorded buffers or the classes of the returned objects, so replies must be
 * queued in the order the sending calls are made.
 */
package bellador.ipc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import org.junit.jupiter.api.Test;

import apicore.message.IPAddress;
import apicore.message.IPCResponseLTV;
import apicore.message.IPV6Address;
import apicore.message.LTV;
import apicore.message.LTVFactory;
import apicore.message.MACAddress;
import apicore.message.UUID;
import apicore.ptmp.ConnectionNegotiationProperties;
import apicore.ptmp.EncodedBuffer;
import apicore.ptmp.PTSessionClosedError;
import apicore.ptmp.PacketTracerConnection;
import apicore.ptmp.PacketTracerSession;
import apicore.ptmp.PtmpBuffer;
import bellador.generated.enums.ConnectType;
import bellador.generated.sim.Cable;
import bellador.generated.sim.CiscoDevice;
import bellador.generated.sim.Device;
import bellador.generated.sim.HostPort;
import bellador.generated.sim.Link;
import bellador.generated.sim.Port;
import bellador.generated.sim.PrivilegeManager;
import bellador.generated.sim.Router;
import bellador.generated.sim.RouterPort;
import bellador.generated.sim.SwitchPort;

/**
 * The messages proxies build and the proxy classes the factories choose, over a session that
 * records each message and answers from a list.
 */
class IPCObjectTest {

    /** Records each message; answers with the next result, or an error reply for an IPCError. */
    static class RecordingSession extends PacketTracerSession {
        /**
         * Encoded messages in send order; index n is the n-th writeRead call, which is the index
         * tags takes.
         */
        final List<EncodedBuffer> sent = new ArrayList<>();

        /**
         * LinkedList accepts null elements, so a queued null reply behaves just like an empty
         * queue, whose poll also gives null.
         */
        final Deque<Object> answers = new LinkedList<>();

        RecordingSession(Object... answers) {
            // The connection sits on a null channel and never reads: startReading does nothing and
            // taking an incoming message ends the session, so every reply must come through
            // writeRead.
            super(new PacketTracerConnection((SocketChannel) null, new ConnectionNegotiationProperties()) {
                @Override
                public void startReading() {
                }

                @Override
                public EncodedBuffer getNextMessage() {
                    throw new PTSessionClosedError("nothing is read");
                }
            }, null);
            // Filled only after super returns, since a subclass field cannot be set before the
            // superclass constructor has run.
            this.answers.addAll(Arrays.asList(answers));
        }

        @Override
        public LTV writeRead(LTV ltv) {
            // Each message gets a fresh buffer, so earlier ones stay readable; flip then sets the
            // limit to what encode wrote and the position back to zero.
            PtmpBuffer buf = new PtmpBuffer(1024, false);
            ltv.encode(buf);
            buf.flip();
            sent.add(buf);
            Object answer = answers.poll();
            // An IPCError in the queue becomes a response with no result and the error's message;
            // the third test shows such a reply making getDeviceAt return null.
            return answer instanceof IPCError ? new IPCResponseLTV(null, ((IPCError) answer).getMessage())
                : new IPCResponseLTV(answer, null);
        }

        /** The tags of the arguments of the last call of a sent message, checking its type. */
        List<Integer> tags(int message, List<Object> values) {
            // Reading starts at the buffer's current position, so a buffer already read must be
            // rewound first, as the first test does.
            EncodedBuffer buf = sent.get(message);
            // Layout: message type, a count of chained calls, then per call a name and tagged
            // values ended by a VOID tag.
            assertEquals(LTV.IPC_MESSAGE, buf.getInt());
            List<Integer> tags = new ArrayList<>();
            for (int calls = buf.getInt(); calls > 0; calls--) {
                buf.getString();
                // Cleared per call, so only the last call's arguments survive; in the first test
                // network() has none and the twelve of send remain.
                tags.clear();
                values.clear();
                for (int tag = buf.getInt(); tag != LTVFactory.VOID; tag = buf.getInt()) {
                    tags.add(tag);
                    // readValue consumes the value after its tag, leaving the buffer at the next
                    // tag.
                    values.add(new LTVFactory().readValue(tag, buf));
                }
            }
            return tags;
        }
    }

    @Test
    void everyArgumentKindIsSentWithItsTagAfterTheAccessCalls() {
        // One null reply answers the single send; the cast makes it one varargs element instead of
        // a null array.
        RecordingSession session = new RecordingSession((Object) null);
        IPCFactory factory = new IPCFactory(session);
        // network() sends nothing by itself; it becomes the first call chained into the send
        // message, as the count of two below shows.
        IPCObject network = factory.getIPC().network();
        List<Byte> bytes = List.of((byte) 7, (byte) 8);
        network.send("f", true, (byte) 1, (short) 2, 3, 4L, 5.5, "s", new IPAddress("10.0.0.1"),
            new IPV6Address("fe80::1"), new MACAddress("0001.4296.5E01"), new UUID("00000000-0000-0000-0000-000000000001"), bytes);

        EncodedBuffer buf = session.sent.get(0);
        buf.getInt();
        // Two calls: network, whose VOID follows at once as it has no arguments, then f.
        assertEquals(2, buf.getInt());
        assertEquals("network", buf.getString());
        assertEquals(LTVFactory.VOID, buf.getInt());
        assertEquals("f", buf.getString());
        // Back to the message type, where tags expects to start.
        buf.rewind();
        List<Object> values = new ArrayList<>();
        assertEquals(List.of(LTVFactory.BOOL, LTVFactory.BYTE, LTVFactory.SHORT, LTVFactory.INT, LTVFactory.LONG,
            LTVFactory.DOUBLE, LTVFactory.STRING, LTVFactory.IPV4, LTVFactory.IPV6, LTVFactory.MAC, LTVFactory.UUID,
            LTVFactory.BYTELIST), session.tags(0, values));
        assertEquals(List.of(true, (byte) 1, (short) 2, 3, 4L, 5.5, "s"), values.subList(0, 7));
        assertEquals("10.0.0.1", values.get(7).toString());
        // The IPv6 value reads back in the uncompressed form its toString gives.
        assertEquals("fe80:0:0:0:0:0:0:1", values.get(8).toString());
        // The dotted MAC comes back colon separated; lowercasing leaves only the digits to
        // compare.
        assertEquals("00:01:42:96:5e:01", values.get(9).toString().toLowerCase());
        assertEquals("00000000-0000-0000-0000-000000000001", values.get(10).toString());
        assertEquals(bytes, values.get(11));
    }

    @Test
    void qLettersChooseQStringPerStringArgument() {
        // One reply for each of the four calls that send; the workspace lookups only chain
        // proxies, since message 0 is createLink.
        RecordingSession session = new RecordingSession(true, true, null, true);
        IPCFactory factory = new IPCFactory(session);
        bellador.generated.ui.LogicalWorkspace workspace = factory.getLogicalWorkspace(factory.getActiveWorkspace(factory.getIPC().appWindow()));
        workspace.createLink("R", "Fa0/0", "S", "Fa0/1", ConnectType.ETHERNET_STRAIGHT);
        workspace.deleteLink("R", "Fa0/0");
        // Built straight on the session with null as the third argument, these devices still send
        // through it.
        new Device(factory, session, null).setName("R");
        new Device(factory, session, null).removeModule("slot");

        // Each string argument goes as QSTRING or STRING by method and position: createLink's
        // device names and setName's name are Q, the port names and removeModule's slot are S.
        int Q = LTVFactory.QSTRING, S = LTVFactory.STRING;
        List<Object> values = new ArrayList<>();
        assertEquals(List.of(Q, S, Q, S, LTVFactory.INT), session.tags(0, values));
        // The enum goes as an INT tag, with 8100 for ETHERNET_STRAIGHT.
        assertEquals(List.of("R", "Fa0/0", "S", "Fa0/1", 8100), values);
        assertEquals(List.of(Q, S), session.tags(1, values));
        assertEquals(List.of(Q), session.tags(2, values));
        assertEquals(List.of(S), session.tags(3, values));
    }

    @Test
    void factoriesWrapTheClassTheSimulatorNames() {
        // Each reply is the class name reported for the next lookup below, in call order; the
        // IPCError answers getDeviceAt(4).
        RecordingSession session = new RecordingSession("Router", "CiscoDevice", "Hub", "Device", new IPCError("gone"),
            "RouterPort", "SwitchPort", "HostPort", "Plug", "Cable", "Antenna2", "privilegemanager");
        IPCFactory factory = new IPCFactory(session);
        bellador.generated.sim.Network network = factory.getIPC().network();
        assertInstanceOf(Router.class, network.getDeviceAt(0));
        assertEquals(CiscoDevice.class, network.getDeviceAt(1).getClass());
        // A name with no matching proxy class, Hub here, falls back to the plain Device.
        assertEquals(Device.class, network.getDevice("hub").getClass());
        Device device = network.getDeviceAt(3);
        assertEquals(Device.class, device.getClass());
        // The queued IPCError makes the lookup return null rather than throw.
        assertNull(network.getDeviceAt(4));
        assertEquals(RouterPort.class, device.getPortAt(0).getClass());
        assertEquals(SwitchPort.class, device.getPort("Fa0/1").getClass());
        assertEquals(HostPort.class, device.getPortAt(1).getClass());
        Port port = device.getPortAt(2);
        // Plug likewise falls back to the base Port.
        assertEquals(Port.class, port.getClass());
        assertInstanceOf(Cable.class, port.getLink());
        // getLink sends again and takes the next reply, Antenna2, which gives the base Link, while
        // the earlier Cable picked the subclass.
        assertEquals(Link.class, port.getLink().getClass());
        // The reply is lowercase while the class name is not, yet a PrivilegeManager comes back.
        assertInstanceOf(PrivilegeManager.class, device.getProcess("PrivilegeManager"));
    }
}

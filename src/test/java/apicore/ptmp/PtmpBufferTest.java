/*
 * Checks the EncodedBuffer codec in encodings 1 and 2. Values written with LTVFactory.putValue are
 * copied into a fresh buffer and read back in order. Encoded messages are decoded by createLTV,
 * and malformed ones must be refused. A live PacketTracerConnection on a loopback socket must join
 * a stream split across writes and close on a garbled length.
 */
package apicore.ptmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import apicore.message.AuthResponseLTV;
import apicore.message.DisconnectLTV;
import apicore.message.IPAddress;
import apicore.message.IPCEventLTV;
import apicore.message.IPCResponseLTV;
import apicore.message.IPV6Address;
import apicore.message.LTV;
import apicore.message.LTVFactory;
import apicore.message.LTVParsingError;
import apicore.message.MACAddress;
import apicore.message.StringValue;
import apicore.message.UUID;
import apicore.util.Pair;

/**
 * The value codec in both encodings, message decoding, and framing.
 */
@Timeout(30)
class PtmpBufferTest {

    /**
     * One shared factory; readValue and createLTV are called on it, while putValue is static.
     */
    static final LTVFactory FACTORY = new LTVFactory();

    /** A fresh buffer of the encoding holding the written body. */
    static EncodedBuffer reread(EncodedBuffer written, int encoding) {
        // Only the body, copyRawBytes(false), is carried over, so the reader sees exactly the
        // bytes the writer put and remaining() reaching 0 means all were consumed.
        EncodedBuffer read = EncodedBufferFactory.getInstance(encoding);
        read.setRawBytes(written.copyRawBytes(false));
        return read;
    }

    /**
     * Pairs print as (first, second), recursively, and everything else through String.valueOf, so
     * the assertions need only toString, not equals, of each value type.
     */
    static String show(Object value) {
        if (value instanceof Pair) {
            return "(" + show(((Pair<?, ?>) value).getFirst()) + ", " + show(((Pair<?, ?>) value).getSecond()) + ")";
        }
        return String.valueOf(value);
    }

    @Test
    void everyValueKindRoundTripsInBothEncodings() {
        // Covers null, both booleans, each numeric width, a non-ASCII and an empty string, the
        // address and UUID wrappers, a null UUID, a nested list and a Pair.
        List<Object> values = Arrays.asList(null, true, false, (byte) -5, (short) 300, -70000, 1L << 40, 1.5f, -2.25,
            "h\u00e9llo", "", new IPAddress("10.0.255.1"), new IPV6Address("fe80::1"), new MACAddress("0001.4296.5E01"),
            new UUID("123e4567-e89b-12d3-a456-426614174000"), new UUID((String) null),
            Arrays.asList(1, Arrays.asList("x", (byte) 2)), new Pair<Object, Object>(0, "output"));
        for (int encoding = 1; encoding <= 2; encoding++) {
            EncodedBuffer buf = EncodedBufferFactory.getInstance(encoding);
            for (Object value : values) {
                LTVFactory.putValue(buf, value);
            }
            // A BYTELIST tag and its payload written by hand must read back through readValue as
            // the same three bytes.
            buf.putInt(LTVFactory.BYTELIST).putByteList(Arrays.asList((byte) 0, (byte) -1, (byte) 127));
            // The null string is expected back as an empty string.
            buf.putChar('Z').putStringAsBytes("q".getBytes(StandardCharsets.UTF_8)).putString(null);

            EncodedBuffer read = reread(buf, encoding);
            for (Object value : values) {
                assertEquals(show(value), show(FACTORY.readValue(read)), "encoding " + encoding);
            }
            assertEquals(Arrays.asList((byte) 0, (byte) -1, (byte) 127), FACTORY.readValue(read));
            assertEquals('Z', read.getChar());
            assertEquals("q", read.getString());
            assertEquals("", read.getString());
            // Nothing may be left over, which catches a value written with more bytes than its
            // reader takes.
            assertEquals(0, read.remaining());
        }
        // Dotted MAC text is expected back in colon form with upper-case hex, e.g. 0001.4296.5e01
        // gives 00:01:42:96:5E:01.
        assertEquals("00:01:42:96:5E:01", new MACAddress("0001.4296.5e01").toString());
        assertEquals("00000000-0000-0000-0000-000000000000", new UUID((String) null).toString());
    }

    @Test
    void messagesDecodeByTypeAndUnknownOnesAreRefused() {
        for (int encoding = 1; encoding <= 2; encoding++) {
            EncodedBuffer buf = EncodedBufferFactory.getInstance(encoding);
            // A null secret is expected to decode as an empty string.
            new AuthResponseLTV("app", null).encode(buf);
            new DisconnectLTV(new StringValue("bye")).encode(buf);
            new IPCResponseLTV(null, "no such call").encode(buf);
            new IPCEventLTV("Device", new UUID((String) null), "nameChanged", Arrays.asList("new", "old")).encode(buf);
            // Three malformed entries follow: a response whose value has the DATA tag, one with
            // the unknown value tag 99, and the unknown message type 42. Each must raise
            // LTVParsingError below.
            buf.putInt(LTV.IPC_RESPONSE).putInt(LTVFactory.DATA).putString("RoutingTable");
            buf.putInt(LTV.IPC_RESPONSE).putInt(99);
            buf.putInt(42);

            EncodedBuffer read = reread(buf, encoding);
            assertEquals("", ((AuthResponseLTV) FACTORY.createLTV(read)).getEncodedSecret());
            assertEquals("bye", ((StringValue) FACTORY.createLTV(read).getValue()).value());
            assertEquals("no such call", ((IPCResponseLTV) FACTORY.createLTV(read)).getError());
            IPCEventLTV event = (IPCEventLTV) FACTORY.createLTV(read);
            assertEquals("Device nameChanged [new, old]", event.getClassName() + " " + event.getEventName() + " " + event.getEventParameters());
            assertThrows(LTVParsingError.class, () -> FACTORY.createLTV(read));
            assertThrows(LTVParsingError.class, () -> FACTORY.createLTV(read));
            assertThrows(LTVParsingError.class, () -> FACTORY.createLTV(read));
        }
    }

    @Test
    void framesSplitAcrossReadsAreJoinedAndAGarbledLengthClosesTheLink() throws Exception {
        for (int encoding = 1; encoding <= 2; encoding++) {
            try (ServerSocketChannel server = ServerSocketChannel.open()) {
                server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
                ConnectionNegotiationProperties p = new ConnectionNegotiationProperties();
                p.setEncoding(encoding);
                // The connection connects to the ephemeral port bound above; accept gives the
                // peer, whose raw writes are read once startReading has begun.
                PacketTracerConnection connection = new PacketTracerConnection("localhost", server.socket().getLocalPort(), p);
                SocketChannel peer = server.accept();
                connection.startReading();

                EncodedBuffer first = EncodedBufferFactory.getInstance(encoding);
                first.putString("first message");
                EncodedBuffer second = EncodedBufferFactory.getInstance(encoding);
                second.putInt(7);
                // With true the bytes are those sent on the socket, so the connection must split
                // the joined stream back into two messages.
                byte[] one = first.copyRawBytes(true);
                byte[] two = second.copyRawBytes(true);
                byte[] wire = ByteBuffer.allocate(one.length + two.length).put(one).put(two).array();
                // Sent as bytes [0,1), [1,6) and [6,end) with 50 ms pauses, so the pieces likely
                // arrive as separate reads and the first frame is cut partway.
                for (int[] piece : new int[][] {{0, 1}, {1, 6}, {6, wire.length}}) {
                    peer.write(ByteBuffer.wrap(wire, piece[0], piece[1] - piece[0]));
                    Thread.sleep(50);
                }
                assertEquals("first message", connection.getNextMessage().getString());
                assertEquals(7, connection.getNextMessage().getInt());

                // These bytes must end the session with PTSessionClosedError and leave it
                // disconnected.
                peer.write(ByteBuffer.wrap(encoding == 1 ? "zz\0".getBytes(StandardCharsets.US_ASCII) : new byte[] {-1, -1, -1, -1}));
                assertThrows(PTSessionClosedError.class, connection::getNextMessage);
                assertEquals(false, connection.isConnected());
                peer.close();
            }
        }
    }
}

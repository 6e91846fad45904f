package apicore.ptmp;

import apicore.message.LTV;
import apicore.util.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * A PTMP connection: the socket, its negotiated properties, and the read
 * thread that cuts the incoming bytes into messages.
 */
public class PacketTracerConnection {
    /**
     * Queued behind the last message once the link is gone.
     */
    private static final ByteBuffer CLOSED = ByteBuffer.allocate(0);

    /**
     * The connected socket.
     */
    private SocketChannel channel;

    /**
     * The negotiated connection properties.
     */
    private ConnectionNegotiationProperties connectionNegotiationProperties;

    /**
     * The read thread, once reading has started.
     */
    private LowLevelReadThread readThread;

    /**
     * True until the link is closed.
     */
    private boolean connected = true;

    /**
     * Connect to a PTMP server.
     */
    public PacketTracerConnection(String host, int port, ConnectionNegotiationProperties connectionNegotiationProperties) throws IOException {
        this(SocketChannel.open(new InetSocketAddress(host, port)), connectionNegotiationProperties);
    }

    /**
     * Wrap a connected socket.
     */
    public PacketTracerConnection(SocketChannel channel, ConnectionNegotiationProperties connectionNegotiationProperties) {
        this.channel = channel;
        this.connectionNegotiationProperties = connectionNegotiationProperties;
    }

    public ConnectionNegotiationProperties connectionNegotiationProperties() {
        return connectionNegotiationProperties;
    }

    public int write(ByteBuffer buffer) throws IOException {
        return channel.write(buffer);
    }

    /**
     * Write a message as one frame in the negotiated encoding.
     */
    public void write(LTV ltv) throws IOException {
        EncodedBuffer buf = EncodedBufferFactory.getInstance(connectionNegotiationProperties.getEncoding());
        ltv.encode(buf);
        // A blocking channel writes the whole frame, one writer at a time.
        channel.write(ByteBuffer.wrap(buf.copyRawBytes(true)));
    }

    public int read(ByteBuffer buffer) throws IOException {
        return channel.read(buffer);
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * Start reading messages in the negotiated encoding.
     */
    public void startReading() {
        readThread = new LowLevelReadThread(this);
        readThread.setName("PTMP reader");
        readThread.setDaemon(true);
        readThread.start();
    }

    /**
     * Get the next message body, waiting for it, in a buffer of the
     * negotiated encoding.
     *
     * @throws  PTSessionClosedError once the link is gone and every
     *          message before that was taken.
     */
    public EncodedBuffer getNextMessage() throws Exception {
        ByteBuffer message = readThread.getNextMessage();
        if(message == CLOSED) {
            readThread.messageList.put(CLOSED);
            throw new PTSessionClosedError("The PTMP connection is closed.");
        }
        EncodedBuffer buf = EncodedBufferFactory.getInstance(connectionNegotiationProperties.getEncoding());
        buf.setRawBytes(message.array());
        return buf;
    }

    /**
     * Close the link and stop the read thread.
     */
    public synchronized void disconnect() throws IOException {
        if(!connected) {
            return;
        }
        connected = false;
        if(readThread != null) {
            readThread.shouldStop();
            readThread.messageList.add(CLOSED);
        }
        channel.close();
    }

    /**
     * Called by the read thread when a read fails: the link is closed.
     */
    public void noteLowLevelReadError(Throwable t) {
        // Callers learn of it through PTSessionClosedError.
        Logger.info("PTMP connection lost: " + t);
        try {
            disconnect();
        }
        catch(IOException e) {
            Logger.error(e);
        }
    }
}

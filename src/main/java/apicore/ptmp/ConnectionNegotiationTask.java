/*
 * Performs the text handshake that opens a PTMP connection. It sends the client's negotiation
 * properties as NUL-separated fields behind a length prefix and reads one reply. If the reply has
 * the expected eleven fields, it writes the server's chosen signature, version, UID, encoding,
 * encryption, compression, authentication method, timestamp and keep-alive period back into the
 * same properties object. Any other reply is logged and raised as an IOException.
 * AuthenticationTask reads its authentication method from these properties.
 */
package apicore.ptmp;

import apicore.util.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.StringTokenizer;

/**
 * A task for negotiating connection parameters for a specific PTMP connection.
 */
public class ConnectionNegotiationTask {
    /**
     * The PTMP connection for which negotiation will be performed.
     */
    private PacketTracerConnection packetTracerConnection;

    /**
     * Create a new connection negotiation task.
     *
     * @param   packetTracerConnection the PTMP connection for which negotiation
     *          will be performed.
     */
    public ConnectionNegotiationTask(PacketTracerConnection packetTracerConnection) {
        this.packetTracerConnection = packetTracerConnection;
    }

    /**
     * Perform the actual connection negotiation.
     */
    public void negotiateConnection() throws IOException {
        // The frame is the length, NUL, then a body made of a 0 status field, NUL and the
        // properties message; if toMessage() returns 40 characters, the body is 42 characters and
        // the frame begins with "42" and a NUL.
        StringBuffer message_buffer = new StringBuffer();
        message_buffer.append(0);
        message_buffer.append("\0");
        message_buffer.append(packetTracerConnection.connectionNegotiationProperties().toMessage());

        StringBuffer buffer = new StringBuffer();
        // The prefix counts characters of the body, which matches its byte count only when
        // getBytes() gives one byte per character.
        buffer.append(message_buffer.toString().length());
        buffer.append("\0");
        buffer.append(message_buffer.toString());

        // The whole frame must fit in 128 bytes, since put() throws BufferOverflowException for a
        // longer one; the same buffer then receives at most 128 bytes of reply.
        ByteBuffer b = ByteBuffer.allocate(128);
        b.put(buffer.toString().getBytes());
        b.flip();
        int written = packetTracerConnection.write(b);

        if(Logger.isInfoEnabled()) {
            Logger.info("Connection negotiation task wrote # of bytes: [" + written + "]");
        }

        b.clear();
        // A single read is taken as the whole reply.
        int bytes_available = packetTracerConnection.read(b);

        if(Logger.isInfoEnabled()) {
            Logger.info("Connection negotiation task read # of bytes: [" + bytes_available + "]");
        }


        b.flip();

        // Bytes are copied by absolute index from 0, so flip() only matters for the limit the
        // indexes stay within.
        byte buf[] = new byte[bytes_available];
        
        for(int i = 0; i < bytes_available; ++i) {
            buf[i] = b.get(i);
        }
        
        String response = new String(buf);
        Logger.fine("response = <" + response + ">");

        // StringTokenizer drops empty fields, so the trailing empty field or any blank value
        // lowers the count.
        StringTokenizer t = new StringTokenizer(response, "\0");

        int tokens = t.countTokens();

        // Eleven tokens are the length, the status and nine property fields in the order set
        // below; parseInt throws NumberFormatException for a non-numeric field.
        if(tokens == 11) {
            // Skip the length and status code fields.
            t.nextToken();
            t.nextToken();
            
            packetTracerConnection.connectionNegotiationProperties().setSignature(t.nextToken());
            packetTracerConnection.connectionNegotiationProperties().setVersion(Integer.parseInt(t.nextToken()));
            packetTracerConnection.connectionNegotiationProperties().setServerUid(t.nextToken());
            packetTracerConnection.connectionNegotiationProperties().setEncoding(Integer.parseInt(t.nextToken()));
            packetTracerConnection.connectionNegotiationProperties().setEncryption(Integer.parseInt(t.nextToken()));
            packetTracerConnection.connectionNegotiationProperties().setCompression(Integer.parseInt(t.nextToken()));
            packetTracerConnection.connectionNegotiationProperties().setAuthentication(Integer.parseInt(t.nextToken()));
            packetTracerConnection.connectionNegotiationProperties().setServerTimestamp(t.nextToken());
            packetTracerConnection.connectionNegotiationProperties().setKeepAlivePeriod(Integer.parseInt(t.nextToken()));

            if(Logger.isInfoEnabled()) {
                Logger.info("Successfully negotiated connection");
                Logger.info("with connection properties: [" + packetTracerConnection.connectionNegotiationProperties() + "]");
            }
            return;
        }
        else if(tokens == 3) {
            // Three tokens are the length, a status code and a description.
            t.nextToken();
            String statusCode = t.nextToken();
            String description = t.nextToken();

            // Status "7" is a disconnect carrying a description.
            if(statusCode.equals("7")) {
                response = description;
            }

            Logger.error("Received invalid connection negotiation response: " + response);
        }
        else {
            Logger.error("Received invalid connection negotiation response");

            Logger.error("tokens = " + tokens);

            for(int i = 0; i < tokens; ++i) {
                Logger.error("token[" + i + "] = <" + t.nextToken() + ">");
            }
        }

        // Both failure branches end here; the message carries the description for status 7 and the
        // raw reply otherwise.
        throw new IOException("Connection negotiation failed: " + response);
    }
}

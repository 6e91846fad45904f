/*
 * Builds PTMP negotiation settings from the OptionsManager properties, each falling back to a
 * default, then connects and negotiates. After that it wraps the connection in a session and
 * authenticates it. A negotiation failure disconnects the raw connection, and an authentication
 * failure or refusal closes the session, before the original exception is rethrown. Only an
 * authenticated session gets a repeating keep-alive task on its timer.
 */
package apicore.ptmp;

import java.io.IOException;
import java.util.Date;
import java.util.Properties;

/**
 * Opens PTMP sessions: connect, negotiate, authenticate, keep alive.
 */
public class PacketTracerSessionFactory {
    private static PacketTracerSessionFactory instance = new PacketTracerSessionFactory();

    public static PacketTracerSessionFactory getInstance() {
        return instance;
    }

    /**
     * Open a session with the options of OptionsManager.
     *
     * @param   eventListener hears every event of the session, or null.
     */
    public PacketTracerSession openSession(String host, int port, EventListener eventListener) throws Exception {
        Properties options = OptionsManager.getInstance().getOptions();
        ConnectionNegotiationProperties p = new ConnectionNegotiationProperties();
        p.setSignature(options.getProperty("ptmp.signature", "PTMP"));
        // Integer.parseInt throws NumberFormatException for a non-numeric option, before any
        // connection is made.
        p.setVersion(Integer.parseInt(options.getProperty("ptmp.version", "" + ConnectionNegotiationProperties.PTMP_VERSION)));
        p.setClientUid(options.getProperty("ptmp.clientUid", "program"));
        p.setEncoding(Integer.parseInt(options.getProperty("ptmp.encoding", "2")));
        p.setEncryption(Integer.parseInt(options.getProperty("ptmp.encryption", "1")));
        p.setCompression(Integer.parseInt(options.getProperty("ptmp.compression", "1")));
        p.setAuthentication(Integer.parseInt(options.getProperty("ptmp.authentication", "4")));
        p.setClientTimestamp(ConnectionNegotiationProperties.yyyyMMddHHmmssDateFormatter.format(new Date()));
        p.setKeepAlivePeriod(Integer.parseInt(options.getProperty("ptmp.keepAlivePeriod", "20")));
        p.setAuthenticationApplication(options.getProperty("ptmp.application", "program"));
        p.setAuthenticationSecret(options.getProperty("ptmp.secret", ""));

        PacketTracerConnection connection = new PacketTracerConnection(host, port, p);
        try {
            new ConnectionNegotiationTask(connection).negotiateConnection();
        }
        catch(Exception e) {
            // No session owns the connection yet, so it must be disconnected here or it would stay
            // open.
            connection.disconnect();
            throw e;
        }

        PacketTracerSession session = new PacketTracerSession(connection, eventListener);
        try {
            if(!new AuthenticationTask(session).authenticate()) {
                // A refusal (false) becomes an exception so that the catch below closes the
                // session as well.
                throw new IOException("PTMP authentication at " + host + ":" + port + " was refused.");
            }
        }
        catch(Exception e) {
            try {
                session.close();
            }
            catch(Exception closing) {
                // A failure while closing is attached as suppressed so the original cause still
                // propagates.
                e.addSuppressed(closing);
            }
            throw e;
        }

        // The first keep-alive runs after one full interval, not immediately.
        session.timer().schedule(new KeepAliveTask(session), KeepAliveTask.KEEP_ALIVE_INTERVAL, KeepAliveTask.KEEP_ALIVE_INTERVAL);
        return session;
    }
}

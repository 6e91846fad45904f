package apicore.ptmp;

import apicore.message.DisconnectLTV;
import apicore.util.Logger;

import java.io.IOException;
import java.util.Date;

/**
 * A disconnect task for a specific PTMP session.
 */
public class DisconnectTask {
    /**
     * The PTMP session to be disconnected.
     */
    private PacketTracerSession packetTracerSession;

    /**
     * Create a new disconnect task.
     *
     * @param   packetTracerSession the PTMP session to be disconnected.
     */
    public DisconnectTask(PacketTracerSession packetTracerSession) {
        this.packetTracerSession = packetTracerSession;
    }

    /**
     * Perform the actual disconnection.
     */
    public void disconnect() throws IOException {
        if(Logger.isInfoEnabled()) {
            Logger.info("Sending disconnect message at [" + new Date(System.currentTimeMillis()) + "]");
        }

        packetTracerSession.write(new DisconnectLTV());

        PacketTracerConnection packetTracerConnection =
            packetTracerSession.connection();

        if((packetTracerConnection != null) && packetTracerConnection.isConnected()) {
            packetTracerConnection.disconnect();
        }
    }
}

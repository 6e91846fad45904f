package apicore.ptmp;

import apicore.message.KeepAliveLTV;
import apicore.util.Logger;

import java.util.Date;
import java.util.TimerTask;

/**
 * A PTMP connection keep-alive timer task.
 */
public class KeepAliveTask extends TimerTask {
    /**
     * The PTMP session that this keep alive task services
     * (one keep alive task per PTMP session).
     */
    private PacketTracerSession packetTracerSession;
    
    /**
     * The interval, in milliseconds, at which a keep alive timer task executes
     * (20 seconds).
     */
    public static int KEEP_ALIVE_INTERVAL = 1000 * 20;

    /**
     * Create a new keep alive task for the given PTMP session.
     *
     * @param   packetTracerSession the PTMP session for which this
     *          keep alive task services.
     */
    public KeepAliveTask(PacketTracerSession packetTracerSession) {
        this.packetTracerSession = packetTracerSession;
    }

    /**
     * Invoked every keep alive interval; sends a keep-alive message while
     * the session is connected.
     */
    public void run() {
        if(packetTracerSession.isConnected()) {
            if(Logger.isDebugEnabled()) {
                Logger.debug("Sending keep-alive at: [" + new Date(System.currentTimeMillis()) + "]");
            }

            try {
                packetTracerSession.write(new KeepAliveLTV());
            }
            catch(Exception e) {
                Logger.error(e.getMessage(), e);
                cancel();

                if(packetTracerSession.timer() != null) {
                    packetTracerSession.timer().cancel();
                }
            }
        }
    }
}

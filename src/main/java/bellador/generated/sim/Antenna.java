package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The Antenna class.
 */
public class Antenna extends Link {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public Antenna(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    /**
     * Access to associations.
     * @return port association.
     */
    public Port getPort() {
        // The port is resolved through the factory with this antenna as owner, not by a named
        // remote call.
        return getFactory().getPort(this);
    }
    
    /**
     * Access to associations.
     * @return receiverCount association.
     */
    public int getReceiverCount() {
        return getInt("getReceiverCount");
    }
    
    /**
     * Access to associations.
     * @param index the receiver index.
     * @return receiverAt association.
     */
    public Antenna getReceiverAt(int index) {
        // Receivers are themselves Antenna objects; bound index with getReceiverCount.
        return getFactory().getReceiverAt(this, index);
    }
    
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * The CDPNeighborTable class.
 */
public class CDPNeighborTable extends IPCObject {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public CDPNeighborTable(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    /**
     * Get number of neighbors.
     * @return number of neighbors.
     */
    public int getNeighborTableCount() {
        return getInt("getNeighborTableCount");
    }
    
    /**
     * Get neighbor at the given index.
     * @param i the index.
     * @return the CDP neighbor.
     */
    public CDPNeighbor getCdpNeighborAt(int i) {
        // Pair i with getNeighborTableCount. The reply is cast to CDPNeighbor, a data object
        // filled by its read method rather than a remote handle.
        return (CDPNeighbor) getObject("getCdpNeighborAt", i);
    }
    
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The CDPProcess class.
 */
public class CDPProcess extends bellador.generated.sim.Process {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public CDPProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public CDPNeighborTable getNeighborTable() {
        // The table comes from the factory with this process as owner; neighbors are then read
        // from the table, not from the process.
        return getFactory().getNeighborTable(this);
    }
    
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The ARPProcess class.
 */
public class ARPProcess extends bellador.generated.sim.Process {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public ARPProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public ARPTable getArpTable() {
        // The reply is cast to ARPTable; a reply of any other type throws ClassCastException.
        return (ARPTable) getObject("getArpTable");
    }
    
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The Cable class.
 */
public class Cable extends Link {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public Cable(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    /**
     * Access to associations.
     * @return port1 association.
     */
    public Port getPort1() {
        // Both ports are resolved through the factory with this cable as owner, not by a named
        // remote call.
        return getFactory().getPort1(this);
    }
    
    /**
     * Access to associations.
     * @return port2 association.
     */
    public Port getPort2() {
        return getFactory().getPort2(this);
    }
    
    /**
     * Access to associations.
     * @param firstArg first argument.
     * @param secondArg second argument.
     * @return otherPort association.
     */
    public Port getOtherPort(String firstArg, String secondArg) {
        // Both strings go to the factory along with this cable, and the port returned depends on
        // them, so keep the argument order.
        return getFactory().getOtherPort(this, firstArg, secondArg);
    }
    
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.AuthMethod;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The AaaProcess class.
 */
public class AaaProcess extends bellador.generated.sim.Process {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public AaaProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public AuthMethod getAuthMethodAt(String aaaListName, int i) {
        // Index i counts within the list named by aaaListName; the int reply is turned into an
        // AuthMethod here.
        return AuthMethod.fromIntValue(getInt("getAuthMethodAt", aaaListName, i));
    }
    
    public void remAuthListByName(String aaaListName) {
        send("remAuthListByName", aaaListName);
    }
    
}

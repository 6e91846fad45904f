package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The CHAPProcess class.
 */
public class CHAPProcess extends bellador.generated.sim.Process {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public CHAPProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public void setPassword(String pswd) {
        // The value is sent as given and nothing is returned; read it back with getPassword to
        // confirm it was stored.
        send("setPassword", pswd);
    }
    
    public void setUserName(String name) {
        send("setUserName", name);
    }
    
    public String getUserName() {
        return (String) getObject("getUserName");
    }
    
    public String getPassword() {
        // Returns the stored password as a plain String over the same channel used to set it.
        return (String) getObject("getPassword");
    }
    
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The CloudPotsPort class.
 */
public class CloudPotsPort extends Port {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public CloudPotsPort(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public void setPhoneNumber(String phoneNum) {
        // The number is sent as a string with no format check on this side.
        send("setPhoneNumber", phoneNum);
    }
    
    public String getPhoneNumber() {
        return (String) getObject("getPhoneNumber");
    }
    
}

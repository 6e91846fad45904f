package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The ACLProcess class.
 */
public class ACLProcess extends bellador.generated.sim.Process {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public ACLProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public void addAcl(String aclId) {
        send("addAcl", aclId);
    }
    
    public void removeAcl(String aclId) {
        send("removeAcl", aclId);
    }
    
    /**
     * Lookup goes through the factory with this process as owner, while adding and removing send
     * the same id directly.
     */
    public ACL getAcl(String aclId) {
        return getFactory().getAcl(this, aclId);
    }
    
    public ACL getAclAt(int index) {
        return getFactory().getAclAt(this, index);
    }
    
    /**
     * Bound for the index passed to getAclAt.
     */
    public int getAclCount() {
        return getInt("getAclCount");
    }
    
}

/*
 * Each method forwards one call by its own method name through the inherited send, getBool and
 * getObject helpers, passing its arguments through unchanged except enum values, which go as their
 * int codes. The user map and client map are edited by add and delete pairs, and the service flag
 * set by enableACSServerService is read back through isEnabled.
 */
package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.AcsServerType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The AcsServerProcess class.
 */
public class AcsServerProcess extends bellador.generated.sim.Process {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public AcsServerProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public boolean addToUserMap(String userId, String account, String profile) {
        return getBool("addToUserMap", userId, account, profile);
    }
    
    public void deleteFromUserMap(String profile) {
        send("deleteFromUserMap", profile);
    }
    
    public boolean addToClientMap(IPAddress ip, AcsServerType profileType, String userId, String account) {
        // The profile type is sent as getIntValue(), so a null profileType throws
        // NullPointerException before anything is sent; deleteFromClientMap behaves the same.
        return getBool("addToClientMap", ip, profileType.getIntValue(), userId, account);
    }
    
    public void deleteFromClientMap(IPAddress ip, AcsServerType profileType) {
        send("deleteFromClientMap", ip, profileType.getIntValue());
    }
    
    public void enableACSServerService(boolean value) {
        send("enableACSServerService", value);
    }
    
    /**
     * Access to properties.
     * @return enabled property.
     */
    public boolean isEnabled() {
        return getBool("isEnabled");
    }
}

/*
 * Manages a cloud device's connections, most keyed by a cloud port's name: phone connections,
 * sub-link connections to a port on another meshed cloud, whole-port connections, and DSL status.
 * Every operation forwards its arguments by method name and, except removePhoneConnection, returns
 * the boolean result of getBool.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The Cloud class.
 */
public class Cloud extends Device {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public Cloud(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public boolean addPhoneConnection(String cloudPortName, String phoneName) {
        return getBool("addPhoneConnection", cloudPortName, phoneName);
    }
    
    public void removePhoneConnection(String cloudPortName) {
        // Unlike the other removals, this one uses send and gives the caller no success flag.
        send("removePhoneConnection", cloudPortName);
    }
    
    public boolean addSubLinkConnection(String cloudPortName, String phoneLinkName, String meshedCloudName, String meshedCloudPortName) {
        return getBool("addSubLinkConnection", cloudPortName, phoneLinkName, meshedCloudName, meshedCloudPortName);
    }
    
    public boolean removeSubLinkConnection(String cloudPortName, String phoneLinkName) {
        return getBool("removeSubLinkConnection", cloudPortName, phoneLinkName);
    }
    
    public boolean addPortConnection(String cloudPortName, String meshedCloudName) {
        return getBool("addPortConnection", cloudPortName, meshedCloudName);
    }
    
    public boolean removePortConnection(String cloudPortName) {
        return getBool("removePortConnection", cloudPortName);
    }
    
    public boolean removeAllPortConnection(String meshedCloudName) {
        // Keyed by the meshed cloud's name alone rather than by a cloud port name.
        return getBool("removeAllPortConnection", meshedCloudName);
    }
    
    public boolean setDslConnection(String cloudPortName, boolean status) {
        return getBool("setDslConnection", cloudPortName, status);
    }
    
    
}

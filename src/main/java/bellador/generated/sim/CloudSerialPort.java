/*
 * Adds an LMI type and named sub-links to a port; the LMI type crosses as an int code, and
 * sub-links are added and removed by name, counted with getSubLinkCount and read by index with
 * getSubLinkAt.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.LMIType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The CloudSerialPort class.
 */
public class CloudSerialPort extends Port {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public CloudSerialPort(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public void setLmiType(LMIType lmiType) {
        send("setLmiType", lmiType.getIntValue());
    }
    
    public LMIType getLmiType() {
        return LMIType.fromIntValue(getInt("getLmiType"));
    }
    
    public boolean addSubLink(String subLinkName, int bandwidth) {
        return getBool("addSubLink", subLinkName, bandwidth);
    }
    
    public boolean removeSubLink(String subLinkName) {
        return getBool("removeSubLink", subLinkName);
    }
    
    public int getSubLinkCount() {
        return getInt("getSubLinkCount");
    }
    
    public CloudSubLink getSubLinkAt(int id) {
        // This casts getObject's result directly instead of going through the factory, so a value
        // that is not a CloudSubLink throws ClassCastException.
        return (CloudSubLink) getObject("getSubLinkAt", id);
    }
    
    
}

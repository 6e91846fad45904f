/*
 * Exposes a process's settings as calls forwarded by method name: int timers and thresholds go out
 * through send, and TriState flags go out and come back as int codes. The per-entry Cbac objects
 * are fetched through the factory rather than getObject, and getCbacCount pairs with getCbacAt for
 * walking them by index.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.TriState;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * The CbacProcess class.
 */
public class CbacProcess extends bellador.generated.sim.Process {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public CbacProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public int getCbacCount() {
        return getInt("getCbacCount");
    }
    
    public Cbac getCbacAt(int i) {
        // The lookup is delegated to getFactory().getCbacAt with this process as owner, so the
        // factory decides how the Cbac object is obtained.
        return getFactory().getCbacAt(this, i);
    }
    
    public void setGlobalAuditTrail(TriState state) {
        // state.getIntValue() is evaluated before the send, so passing null throws
        // NullPointerException; setGlobalAlert behaves the same.
        send("setGlobalAuditTrail", state.getIntValue());
    }
    
    public void setGlobalAlert(TriState state) {
        send("setGlobalAlert", state.getIntValue());
    }
    
    public void setTcpSynWaitTime(int time) {
        send("setTcpSynWaitTime", time);
    }
    
    public void setTcpFinWaitTime(int time) {
        send("setTcpFinWaitTime", time);
    }
    
    public void setTcpIdleTime(int time) {
        send("setTcpIdleTime", time);
    }
    
    public void setUdpIdleTime(int time) {
        send("setUdpIdleTime", time);
    }
    
    public void setDnsTimeout(int time) {
        send("setDnsTimeout", time);
    }
    
    public TriState getGlobalAuditTrail() {
        // The int code is mapped back through TriState.fromIntValue, so the result depends on that
        // enum's table of codes.
        return TriState.fromIntValue(getInt("getGlobalAuditTrail"));
    }
    
    public TriState getGlobalAlert() {
        return TriState.fromIntValue(getInt("getGlobalAlert"));
    }
    
    public void setMaxIncompleteHigh(int maxInComplete) {
        send("setMaxIncompleteHigh", maxInComplete);
    }
    
    public void setMaxIncompleteLow(int maxInComplete) {
        send("setMaxIncompleteLow", maxInComplete);
    }
    
    public void setOneMinuteHigh(int maxInComplete) {
        send("setOneMinuteHigh", maxInComplete);
    }
    
    public void setOneMinuteLow(int maxInComplete) {
        send("setOneMinuteLow", maxInComplete);
    }
    
}

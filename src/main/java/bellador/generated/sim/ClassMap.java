/*
 * Wraps one class map: its name, description, match type and map type, plus statement and match
 * counters, each read or set through a single named call. Match type and map type cross as int
 * codes converted with getIntValue and fromIntValue, while getMatchTypeString returns a String
 * separately. toString is overridden to fetch its text the same way.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.ClassMapMatchType;
import bellador.generated.enums.MapType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * The ClassMap class.
 */
public class ClassMap extends IPCObject {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public ClassMap(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public String getMapName() {
        return (String) getObject("getMapName");
    }
    
    public void setDescription(String description) {
        send("setDescription", description);
    }
    
    public String getDescription() {
        return (String) getObject("getDescription");
    }
    
    public String getMatchTypeString() {
        return (String) getObject("getMatchTypeString");
    }
    
    public ClassMapMatchType getMatchType() {
        return ClassMapMatchType.fromIntValue(getInt("getMatchType"));
    }
    
    public void setMatchType(ClassMapMatchType val) {
        // val.getIntValue() runs before the send, so a null match type throws
        // NullPointerException; setMapType behaves the same.
        send("setMatchType", val.getIntValue());
    }
    
    public String toReverseString() {
        return (String) getObject("toReverseString");
    }
    
    @Override
    public String toString() {
        // Because toString goes through getObject, string concatenation, logging and debugger
        // views of a ClassMap each make this call rather than formatting local fields, and the
        // cast throws ClassCastException if a non-String comes back.
        return (String) getObject("toString");
    }
    
    public MapType getMapType() {
        return MapType.fromIntValue(getInt("getMapType"));
    }
    
    public void setMapType(MapType type) {
        send("setMapType", type.getIntValue());
    }
    
    public int getStatementCnt() {
        return getInt("getStatementCnt");
    }
    
    public int getMatchPacketCnt() {
        return getInt("getMatchPacketCnt");
    }
    
    public int getMatchSizeCnt() {
        return getInt("getMatchSizeCnt");
    }
    
    public boolean isClassDefault() {
        return getBool("isClassDefault");
    }
    
    
}

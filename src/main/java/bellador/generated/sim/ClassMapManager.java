/*
 * Manages class maps by name: existence checks, deletion, circular-reference checks and reordering
 * go through named calls, while single ClassMap objects come from the factory either by index or
 * by name, with this manager as owner.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * The ClassMapManager class.
 */
public class ClassMapManager extends IPCObject {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public ClassMapManager(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    public void deleteClassMap(String mapName) {
        send("deleteClassMap", mapName);
    }
    
    public boolean classMapExist(String mapName) {
        return getBool("classMapExist", mapName);
    }
    
    public short getClassMapCount() {
        // The count comes back as a short while getClassMapAt takes an int index, so a loop from 0
        // to getClassMapCount() - 1 widens without loss.
        return getShort("getClassMapCount");
    }
    
    public ClassMap getClassMapAt(int idx) {
        return getFactory().getClassMapAt(this, idx);
    }
    
    public ClassMap getClassMap(String mapName) {
        return getFactory().getClassMap(this, mapName);
    }
    
    public boolean hasCircularReference(String mapName, String parentName) {
        return getBool("hasCircularReference", mapName, parentName);
    }
    
    public void rearrangeMaps(String mapName, String childName) {
        send("rearrangeMaps", mapName, childName);
    }
    
   
}

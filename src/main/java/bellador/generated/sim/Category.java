package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.TriState;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * The Category class.
 */
public class Category extends IPCObject {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public Category(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    /**
     * Returns the retired state of this category.
     * @return the retired state of this category.
     */
    public TriState getRetired() {
        // The retired state travels as an int and is turned back into a TriState here.
        return TriState.fromIntValue(getInt("getRetired"));
    }
    
    /**
     * Sets the retired state of this category.
     * @param state the new state.
     */
    public void setRetired(TriState state) {
        // A null state throws NullPointerException when getIntValue is called, before anything is
        // sent to the remote side.
        send("setRetired", state.getIntValue());
    }
    
    /**
     * Returns the category name.
     * @return the category name.
     */
    public String getCategoryName() {
        return (String) getObject("getCategoryName");
    }
    
}

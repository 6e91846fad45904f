package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the Workspace class.
 * 
 */
public class Workspace extends IPCObject {

    public Workspace(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Is this the logical view?
     * @return True if it is
     */	
    public boolean isLogicalView() {
        // The three view checks are separate remote calls; nothing on this side ensures that
        // exactly one of them is true.
        return getBool("isLogicalView");
    }
	
    /**
     * Is this the geo view?
     * @return True if it is
     */	
    public boolean isGeoView() {
        return getBool("isGeoView");
    }
	
    /**
     * Is this the rack view?
     * @return True if it is
     */	
    public boolean isRackView() {
        return getBool("isRackView");
    }
	
    /**
     * Get a reference to the LogicalWorkspace. 
     * 
     * @return Reference to the LogicalWorkspace
     */
    public LogicalWorkspace getLogicalWorkspace() {
    	// Each getter asks the factory for the child object, passing this workspace as parent.
    	return getFactory().getLogicalWorkspace(this);
    }
	
    /**
     * Get a reference to the GeoView. 
     * 
     * @return Reference to the GeoView
     */
    public GeoView getGeoView() {
    	return getFactory().getGeoView(this);
    }
	
    /**
     * Get a reference to the RackView. 
     * 
     * @return Reference to the RackView
     */
    public RackView getRackView() {
    	return getFactory().getRackView(this);
    }
	
}

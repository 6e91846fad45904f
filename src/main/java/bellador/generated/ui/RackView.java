package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the RackView class.
 * 
 */
public class RackView extends IPCObject {

    public RackView(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Set this RackView visible or hidden.
     * 
     * @param visible Visible/hidden
     */	
    public void setVisible(boolean visible) {
        // This is the only call on this wrapper; it is reached through Workspace.getRackView.
        send("setVisible", visible);
    }
	
}

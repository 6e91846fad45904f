package bellador.generated.ui;

import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the PopupMenuItem class.
 * 
 */
public class PopupMenuItem extends IPCObject {

    public PopupMenuItem(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Get the UUID of this PopupMenuItem.
     * 
     * @return UUID of this PopupMenuItem
     */
    public UUID getUuid() {
        // The same cast rule as the other getters applies: a non-UUID reply throws
        // ClassCastException, and null passes through.
        return (UUID)getObject("getUuid");
    }
	
    /**
     * Remove this PopupMenuItem.
     */
    public void removeItem() {
        // Removes the item on the remote side; the call itself does nothing to this wrapper
        // object.
        send("removeItem");
    }
	
    /**
     * Get the label of this PopupMenuItem.
     * 
     * @return Label of this PopupMenuItem
     */	
    public String getLabel() {
        return (String)getObject("getLabel");
    }
	
    /**
     * Set this PopupMenuItem enabled/disabled.
     * 
     * @param enable Enabled/disabled
     */	
    public void setEnabled(boolean enable) {
        send("setEnabled", enable);
    }
	
    /**
     * Set this PopupMenuItem visible/hidden.
     * 
     * @param visible Visible/hidden
     */	
    public void setVisible(boolean visible) {
        send("setVisible", visible);
    }
	
}

package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the ToolBar class.
 * 
 */
public class ToolBar extends IPCObject {

    public ToolBar(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Get the number of items in this ToolBar.
     * 
     * @return Number of items in this ToolBar
     */	
    public int count() {
        return getInt("count");
    }
	
    /**
     * Enable or disable item with text <i>name</i>.
     * 
     * @param name Label of the action to enable/disable
     * @param enabled Enabled or disabled
     */	
    public void setItemEnabled(String name, boolean enabled) {
        // Items are found only by label text; unlike PopupMenu there is no UUID form here.
        send("setItemEnabled", name, enabled);
    }
	
}

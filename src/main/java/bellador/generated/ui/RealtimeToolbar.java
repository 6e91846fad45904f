package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the RealtimeToolbar class.
 * 
 */
public class RealtimeToolbar extends IPCObject {

    public RealtimeToolbar(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Set this RealtimeToolbar visible or hidden.
     * 
     * @param visible Visible/hidden
     */	
    public void setVisible(boolean visible) {
        send("setVisible", visible);
    }
	
    /**
     * Set widget <i>widget</i> visible or hidden. If <i>widget</i> = "", make all widgets visible.
     * 
     * @param widget Name of the widget to set visible/hidden, '' for all 
     * @param visible Visible/hidden
     */	
    public void setWidgetVisible(String widget, boolean visible) {
        send("setWidgetVisible", widget, visible);
    }
	
    /**
     * Disable (make insensitive) or enable (make sensitive) this RealtimeToolbar.
     * 
     * @param disabled Disabled or enabled
     */	
    public void setDisabled(boolean disabled) {
        // true disables and false enables, the opposite sense to the flag of setVisible.
        send("setDisabled", disabled);
    }
	
    /**
     * Disable (make insensitive) or enable (make sensitive) widget <i>widget</i>. If <i>widget</i> = "", disable or enable all widgets.
     * 
     * @param widget Name of the widget to set disabled/enabled, '' for all 
     * @param disabled Disabled or enabled
     */	
    public void setWidgetDisable(String widget, boolean disabled) {
        send("setWidgetDisable", widget, disabled);
    }
	
    /**
     * Slot: Reset the network 
     */
    public void resetNetwork() {
        // This has the same remote name as SimulationToolbar.resetNetwork but goes to this
        // toolbar's object.
        send("resetNetwork");
    }
	
}

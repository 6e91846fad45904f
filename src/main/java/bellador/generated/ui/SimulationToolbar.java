package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the SimulationToolbar class.
 * 
 */
public class SimulationToolbar extends IPCObject {

    public SimulationToolbar(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Set this SimulationToolbar visible or hidden.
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
     * Disable (make insensitive) or enable (make sensitive) this SimulationToolbar.
     * 
     * @param disabled Disabled or enabled
     */	
    public void setDisabled(boolean disabled) {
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
     * Get the state of the "Simulation Event List" button.
     * @return True if the button is on (pressed), false otherwise
     */	
    public boolean isEventListOn() {
        // Reports the button state; setEventListToggle sets that state directly to the given value
        // instead of flipping it.
        return getBool("isEventListOn");
    }
	
    /**
     * Set the state of the "Simulation Event List" button.
     * @param on New state for the button
     */	
    public void setEventListToggle(boolean on) {
        send("setEventListToggle", on);
    }
	
    /**
     * Slot: Reset the network 
     */
    public void resetNetwork() {
        // Same remote name as RealtimeToolbar.resetNetwork; the call goes to whichever toolbar
        // object it is made on.
        send("resetNetwork");
    }
	
}

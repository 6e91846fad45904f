package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the RSSwitch class.
 * 
 */
public class RSSwitch extends IPCObject {

    /**
     * Every method here forwards a call to the remote RSSwitch; this class keeps no state of its
     * own.
     */
    public RSSwitch(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Set this RSSwitch visible or hidden.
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
     * Disable (make insensitive) or enable (make sensitive) this RSSwitch.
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
        // The remote name is setWidgetDisable, not setWidgetDisabled, and true disables.
        send("setWidgetDisable", widget, disabled);
    }
	
    /**
     * Slot: Switch to RealTime mode.
     */
    public void showRealtimeMode() {
        // The two mode slots are separate calls rather than a toggle, and each sends no argument.
        send("showRealtimeMode");
    }
	
    /**
     * Slot: Switch to Simulation mode.
     */
    public void showSimulationMode() {
        send("showSimulationMode");
    }
	
}

package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the SimulationPanel class.
 * 
 */
public class SimulationPanel extends IPCObject {

    public SimulationPanel(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Set this SimulationPanel visible or hidden.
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
     * Disable (make insensitive) or enable (make sensitive) this SimulationPanel.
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
     * Slot: Reset the simulation
     */
    public void resetSimulation() {
        send("resetSimulation");
    }
	
    /**
     * Slot: Start or stop simulation
     */
    public void play() {
        // play takes no argument and, per its doc, either starts or stops; check isPlaying first
        // when a definite state is needed.
        send("play");
    }
	
    /**
     * Slot: Go back one step in the simulation
     */
    public void back() {
        // back and forward each move exactly one step and take no count, so call them repeatedly
        // to move further.
        send("back");
    }
	
    /**
     * Slot: Go forward one step in the simulation
     */
    public void forward() {
        send("forward");
    }
	
    /**
     * Is the simulation playing?
     * @return True if playing, false otherwise
     */	
    public boolean isPlaying() {
        return getBool("isPlaying");
    }
	
    /**
     * Update the Event List and the PDU Release Status
     */
    public void populateEventList() {
        send("populateEventList");
    }
	
}

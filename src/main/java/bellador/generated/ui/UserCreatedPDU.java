package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the UserCreatedPDU class.
 * 
 */
public class UserCreatedPDU extends IPCObject {

    public UserCreatedPDU(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Set this UserCreatedPDU panel visible or hidden.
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
     * Disable (make insensitive) or enable (make sensitive) this UserCreatedPDU panel.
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
     * Slot: Activate a scenario
     */
    public void activateScenario(int index) {
        // Scenario and PDU slots take an index that is sent as given, with no range check on this
        // side.
        send("activateScenario", index);
    }
	
    /**
     * Slot: Delete a scenario
     */
    public void deleteScenarioBtn_clicked() {
        // The *_clicked slots take no argument, so they name no scenario or PDU themselves.
        send("deleteScenarioBtn_clicked");
    }
	
    /**
     * Slot: Create a new scenario
     */
    public void newScenarioBtn_clicked() {
        send("newScenarioBtn_clicked");
    }
	
    /**
     * Slot: Show info for a scenario
     */
    public void scenarioInfoBtn_clicked() {
        send("scenarioInfoBtn_clicked");
    }
	
    /**
     * Slot: Toggle the scenario panel
     */
    public void toggleOpenListWindowBtn(boolean open) {
        // Despite the toggle name, the wanted state is passed in open.
        send("toggleOpenListWindowBtn", open);
    }
	
    /**
     * Slot: Set a new scenario description
     */
    public void setScenarioDescription(String description) {
        send("setScenarioDescription", description);
    }
	
    /**
     * Slot: Fire a PDU
     */
    public void firePDU(int index) {
        send("firePDU", index);
    }
	
    /**
     * Slot: Change PDU label color
     */
    public void colorPDU(int index) {
        send("colorPDU", index);
    }
	
    /**
     * Slot: Edit a user created PDU
     */
    public void editPDU(int index) {
        send("editPDU", index);
    }
	
    /**
     * Slot: Delete a user created PDU
     */
    public void deletePDU(int index) {
        send("deletePDU", index);
    }
	
}

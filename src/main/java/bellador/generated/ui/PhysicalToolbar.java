package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the PhysicalToolbar class.
 * 
 */
public class PhysicalToolbar extends IPCObject {

    /**
     * Wraps a remote PhysicalToolbar; the factory, session and access message go straight to IPCObject,
     * which every send below relies on.
     */
    public PhysicalToolbar(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Set this PhysicalToolbar visible or hidden.
     * 
     * @param visible Visible/hidden
     */	
    public void setVisible(boolean visible) {
        // The string is the remote function name and must stay as it is; renaming this Java method
        // does not change what is sent.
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
     * Disable (make insensitive) or enable (make sensitive) this PhysicalToolbar.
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
     * Slot: Show physical location dialog.
     */
    public void showPhysicalLocationDialog() {
        // The slot calls from here on send only a function name, with no arguments.
        send("showPhysicalLocationDialog");
    }
	
    /**
     * Slot: Change view to home rack.
     */
    public void switchToHomeRack() {
        send("switchToHomeRack");
    }
	
    /**
     * Slot: Change view to top view.
     */
    public void switchToTopView() {
        send("switchToTopView");
    }
	
    /**
     * Slot: Move object.
     */
    public void moveObject() {
        send("moveObject");
    }
	
    /**
     * Slot: Add city.
     */
    public void addCity() {
        send("addCity");
    }
	
    /**
     * Slot: Add closet.
     */
    public void addCloset() {
        send("addCloset");
    }
	
    /**
     * Slot: Set background image.
     */
    public void setBGImage() {
        send("setBGImage");
    }
	
    /**
     * Slot: Add grid.
     */
    public void addGrid() {
        send("addGrid");
    }
	
}

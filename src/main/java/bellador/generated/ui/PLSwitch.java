/*
 * Wraps the switch between logical and physical view: the usual visibility and disabling messages,
 * plus two commands with no arguments that pick the mode.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class PLSwitch extends IPCObject {

	public PLSwitch(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public void setVisible(boolean bVisible) {
		send("setVisible", bVisible);
	}

	public void setWidgetVisible(String widgetName, boolean bVisible) {
		send("setWidgetVisible", widgetName, bVisible);
	}

	public void setDisabled(boolean bDisable) {
		send("setDisabled", bDisable);
	}

	public void setWidgetDisable(String widgetName, boolean bDisable) {
		send("setWidgetDisable", widgetName, bDisable);
	}

	/**
	 * Each mode has its own message, and AppWindow's isLogicalMode and isPhysicalMode read the
	 * result back.
	 */
	public void showLogicalMode() {
		send("showLogicalMode");
	}

	public void showPhysicalMode() {
		send("showPhysicalMode");
	}

}

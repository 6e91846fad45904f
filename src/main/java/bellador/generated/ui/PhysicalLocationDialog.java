/*
 * Wraps the physical location dialog: the usual visibility and disabling messages, plus two
 * commands with no arguments, one that refreshes its tree and one that acts as a click on its jump
 * button.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class PhysicalLocationDialog extends IPCObject {

	public PhysicalLocationDialog(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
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
	 * refreshTree carries no data, so it only asks for the tree to be redrawn from the current
	 * state.
	 */
	public void refreshTree() {
		send("refreshTree");
	}

	public void jumpBtn_clicked() {
		send("jumpBtn_clicked");
	}

}

/*
 * Wraps the common toolbar: the usual visibility and disabling messages for the whole bar and for
 * named widgets, plus a state change driven by a string.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class CommonToolbar extends IPCObject {

	public CommonToolbar(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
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
	 * The state string is sent as given, with no check made here.
	 */
	public void changeState(String state) {
		send("changeState", state);
	}

}

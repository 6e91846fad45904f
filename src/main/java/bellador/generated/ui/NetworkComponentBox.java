/*
 * Wraps the network component box with visibility and disabling, both for the whole box and for
 * single named widgets.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class NetworkComponentBox extends IPCObject {

	public NetworkComponentBox(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public void setVisible(boolean bVisible) {
		send("setVisible", bVisible);
	}

	/**
	 * The widget name is sent first and the flag second, in the same order as the other per-widget
	 * setters.
	 */
	public void setWidgetVisible(String widgetName, boolean bVisible) {
		send("setWidgetVisible", widgetName, bVisible);
	}

	public void setDisabled(boolean bDisable) {
		send("setDisabled", bDisable);
	}

	public void setWidgetDisable(String widgetName, boolean bDisable) {
		send("setWidgetDisable", widgetName, bDisable);
	}

}

/*
 * Wraps the info dialog, with only whole-dialog visibility and disabling, each sent as one boolean
 * message.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class InfoDialog extends IPCObject {

	public InfoDialog(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public void setVisible(boolean bVisible) {
		send("setVisible", bVisible);
	}

	public void setDisabled(boolean bDisable) {
		send("setDisabled", bDisable);
	}

}

/*
 * Wraps the active dialog: each setter passes its boolean through the inherited send helper under
 * a message name equal to the method name, and nothing is returned.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class ActiveDialog extends IPCObject {

	public ActiveDialog(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public void setVisible(boolean bVisible) {
		send("setVisible", bVisible);
	}

	public void setDisable(boolean bDisable) {
		send("setDisable", bDisable);
	}

}

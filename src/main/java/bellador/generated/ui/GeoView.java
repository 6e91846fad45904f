/*
 * Wraps the geo view with a single setVisible message that carries its boolean.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class GeoView extends IPCObject {

	public GeoView(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public void setVisible(boolean bVisible) {
		send("setVisible", bVisible);
	}

}

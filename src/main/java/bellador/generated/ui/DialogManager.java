/*
 * Manages device dialogs: it closes all of them with one message, or hands back DeviceDialog
 * handles built by the IPCFactory.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class DialogManager extends IPCObject {

	public DialogManager(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public void closeAll() {
		send("closeAll");
	}

	public DeviceDialog getCurrentDialog() {
		return getFactory().getCurrentDialog(this);
	}

	/**
	 * The device name goes to the factory along with this manager to pick which dialog's handle to
	 * build.
	 */
	public DeviceDialog getDialog(String strDeviceName) {
		return getFactory().getDialog(this, strDeviceName);
	}

}

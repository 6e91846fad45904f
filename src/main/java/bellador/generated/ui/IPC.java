/*
 * Entry point handle. Each accessor asks the shared IPCFactory to build one top-level object (the
 * network, the application window, the multi-user manager, the IPC manager or the command log)
 * with this object as parent.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.sim.Network;
import bellador.generated.system.CommandLog;
import bellador.generated.system.IPCManager;
import bellador.generated.system.MultiUserManager;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class IPC extends IPCObject {

	public IPC(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	/**
	 * This object keeps no cached handle, so each call goes back to the factory.
	 */
	public Network network() {
		return getFactory().network(this);
	}

	public AppWindow appWindow() {
		return getFactory().appWindow(this);
	}

	public MultiUserManager multiUserManager() {
		return getFactory().multiUserManager(this);
	}

	public IPCManager ipcManager() {
		return getFactory().ipcManager(this);
	}

	public CommandLog commandLog() {
		return getFactory().commandLog(this);
	}

}

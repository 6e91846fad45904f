/*
 * Shared base type for process proxies such as RoutingProcess, SnmpAgent and RIPProcess.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class Process extends IPCObject
{
	public Process(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		// Arguments go unchanged to IPCObject.
		super(ipcFactory, ptmpSession, accessMessage);
	}
}

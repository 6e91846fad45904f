/*
 * Gives Zone a typed class directly under IPCObject; the constructor, its only member, hands the
 * factory, session and access message to IPCObject unchanged.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Proxy for a remote Zone.
 */
public class Zone extends IPCObject
{
	public Zone(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}
}

/*
 * Types WirelessCommon as a Process subclass; its only member, the constructor, forwards the
 * factory, session and access message to Process unchanged.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Proxy for a remote WirelessCommon.
 */
public class WirelessCommon extends bellador.generated.sim.Process
{
	public WirelessCommon(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}
}

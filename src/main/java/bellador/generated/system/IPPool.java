/*
 * Types IPPool as a Pool subclass; its only member, the constructor, forwards the factory, session
 * and access message to Pool unchanged.
 */
package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Proxy for a remote IPPool.
 */
public class IPPool extends Pool
{
	public IPPool(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}
}

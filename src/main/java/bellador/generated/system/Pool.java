/*
 * Base for IPPool, NumberPool and StringPool; its constructor, the only member, hands the factory,
 * session and access message to IPCObject unchanged.
 */
package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Proxy for a remote Pool.
 */
public class Pool extends IPCObject
{
	public Pool(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}
}

/*
 * Gives WEPProcess its own typed class under Process; the constructor, its only member, passes the
 * factory, session and access message straight to Process.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Proxy for a remote WEPProcess.
 */
public class WEPProcess extends bellador.generated.sim.Process
{
	public WEPProcess(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}
}

/*
 * Gives PAPProcess its own typed class under Process; the constructor, its only member, passes the
 * factory, session and access message straight to Process.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Proxy for a remote PAPProcess.
 */
public class PAPProcess extends bellador.generated.sim.Process
{
	public PAPProcess(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}
}

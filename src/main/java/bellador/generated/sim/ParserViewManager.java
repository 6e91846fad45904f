/*
 * Types ParserViewManager as a Process subclass; its only member, the constructor, forwards the
 * factory, session and access message to Process unchanged.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Proxy for a remote ParserViewManager.
 */
public class ParserViewManager extends bellador.generated.sim.Process
{
	public ParserViewManager(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}
}

package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Proxy for the simulator's log of the commands entered at every device's command line.
 */
public class CommandLog extends IPCObject
{
	public CommandLog(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}

	public int getEntryCount()
	{
		return getInt("getEntryCount");
	}

	public CommandLogEntry getEntryAt(int i)
	{
		return getFactory().getEntryAt(this, i);
	}
}

package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Proxy for one entry of the command log: the device's time, the device's name, the prompt and
 * the command.
 */
public class CommandLogEntry extends IPCObject
{
	public CommandLogEntry(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}

	public String getDeviceTime()
	{
		return (String) getObject("getDeviceTime");
	}

	public String getDeviceName()
	{
		return (String) getObject("getDeviceName");
	}

	public String getPrompt()
	{
		return (String) getObject("getPrompt");
	}

	public String getCommand()
	{
		return (String) getObject("getCommand");
	}
}

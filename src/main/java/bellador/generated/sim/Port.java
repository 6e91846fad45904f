package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Proxy for a port of a device; the base of every port class.
 */
public class Port extends IPCObject
{
	public Port(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}

	/**
	 * The link plugged into this port, wrapped in the subclass matching its class name.
	 */
	public Link getLink()
	{
		return getFactory().getLink(this);
	}
}

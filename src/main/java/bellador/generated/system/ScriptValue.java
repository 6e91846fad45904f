package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Proxy for a value of a script engine.
 */
public class ScriptValue extends IPCObject
{
	public ScriptValue(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}

	public ScriptValue property(String name)
	{
		return getFactory().property(this, name);
	}

	/**
	 * The value as text, converted by the simulator.
	 */
	@Override
	public String toString()
	{
		return (String) getObject("toString");
	}
}

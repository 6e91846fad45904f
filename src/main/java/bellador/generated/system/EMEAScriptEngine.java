/*
 * Proxies a simulator script engine: each of its three calls passes this engine and its arguments
 * to the shared IPCFactory, which returns the outcome wrapped as a ScriptValue proxy.
 */
package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Proxy for a script engine of the simulator.
 */
public class EMEAScriptEngine extends IPCObject
{
	public EMEAScriptEngine(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}

	public ScriptValue evaluate(String script, String filename)
	{
		return getFactory().evaluate(this, script, filename);
	}

	public ScriptValue evaluateFile(String name)
	{
		return getFactory().evaluateFile(this, name);
	}

	public ScriptValue globalObject()
	{
		return getFactory().globalObject(this);
	}
}

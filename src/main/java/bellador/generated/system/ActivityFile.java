package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

import java.util.List;

/**
 * Proxy for an open activity file: a network file with its scripts and assessment.
 */
public class ActivityFile extends NetworkFile
{
	public ActivityFile(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}

	public ActivityScriptEngine getActivityScriptEngine()
	{
		return getFactory().getActivityScriptEngine(this);
	}

	@SuppressWarnings("unchecked")
	public List<String> getScriptIDs()
	{
		return (List<String>) getObject("getScriptIDs");
	}

	@SuppressWarnings("unchecked")
	public List<String> getScriptDataStoreIDs()
	{
		return (List<String>) getObject("getScriptDataStoreIDs");
	}

	/**
	 * The activity's instruction pages, as HTML, in order.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getInstructionPages()
	{
		return (List<String>) getObject("getInstructionPages");
	}

	/**
	 * Hand the activity the exam clock, in milliseconds.
	 */
	public void setCountUp(long milliseconds)
	{
		send("setCountUp", milliseconds);
	}
}

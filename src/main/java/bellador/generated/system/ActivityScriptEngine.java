/*
 * Adds one lookup to the inherited evaluate, evaluateFile and globalObject calls: the assessment
 * model interface, which the shared IPCFactory builds from this engine on each call.
 */
package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Proxy for the script engine of an activity file.
 */
public class ActivityScriptEngine extends EMEAScriptEngine
{
	public ActivityScriptEngine(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}

	public AssessmentModelScriptInterface getAssessmentModelScriptInterface()
	{
		return getFactory().getAssessmentModelScriptInterface(this);
	}
}

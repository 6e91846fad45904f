package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Proxy for the assessment model of an activity script engine.
 */
public class AssessmentModelScriptInterface extends IPCObject
{
	public AssessmentModelScriptInterface(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
	{
		super(ipcFactory, ptmpSession, accessMessage);
	}

	/**
	 * The value of an assessment item in the user's network ("user") or the answer network ("answer").
	 */
	public String getAssessmentItemValue(String set, String item)
	{
		return (String) getObjectQ("getAssessmentItemValue", set, item);
	}
}

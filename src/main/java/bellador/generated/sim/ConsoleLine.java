package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Represents the console line.
 */
public class ConsoleLine extends TerminalLine {

	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public ConsoleLine(IPCFactory factory, PacketTracerSession session,
			IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Gets the output.
	 * 
	 * @return the output
	 */
	public String getOutput() {
		// The reply is cast straight to String, so a null reply is returned as null and any other
		// type throws ClassCastException.
		return (String)getObject("getOutput");
	}

}

package bellador.ipc;

import apicore.message.IPAddress;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;

/**
 * An AbstractIPCFactory is used to construct IPC messages. It has methods to create the different messages with their arguments.
 * 
 */
@SuppressWarnings("static-method")
public abstract class AbstractIPCFactory {

	/**
	 * Kept for subclasses; the methods in this class build messages but never use the session.
	 */
	protected PacketTracerSession packetTracerSession;

	/**
	 * Create an AbstractIPCFactory. Called by subclass constructors.
	 * 
	 * @param pts
	 *            PacketTracerSession
	 */
	public AbstractIPCFactory(PacketTracerSession pts) {
		packetTracerSession = pts;
	}

	/**
	 * Create a message with an <code>IPAddress</code> as an argument.
	 * 
	 * @param obj
	 *            IPCObject to send message to
	 * @param functionName
	 *            Function name
	 * @param arg1
	 *            IPAddress argument to the method
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createMessage(IPCObject obj, String functionName, IPAddress arg1) {
		// Every message built here has the same shape: first the access calls from obj, which lead
		// to the target object, then one call with the function name and its arguments. Swapping
		// the two steps would place the call before its target is reached.
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(obj.getAccessMessage());

		IPCCall call = new IPCCall(functionName);
		call.addIPAddressParameter(arg1);
		msg.addCall(call);

		return msg;
	}

	/**
	 * Create a message with an <code>int</code> as an argument.
	 * 
	 * @param obj
	 *            IPCObject to send message to
	 * @param functionName
	 *            Function name
	 * @param arg1
	 *            int argument to the method
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createMessage(IPCObject obj, String functionName, int arg1) {
		// Java picks this int overload for a literal such as 5; the short overload below is chosen
		// only with an explicit cast, e.g. (short) 5.
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(obj.getAccessMessage());

		IPCCall call = new IPCCall(functionName);
		call.addIntParameter(arg1);
		msg.addCall(call);

		return msg;
	}

	/**
	 * Create a message with a <code>UUID</code> as an argument.
	 * 
	 * @param obj
	 *            IPCObject to send message to
	 * @param functionName
	 *            Function name
	 * @param arg1
	 *            UUID argument to the method
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createMessage(IPCObject obj, String functionName, UUID arg1) {
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(obj.getAccessMessage());

		IPCCall call = new IPCCall(functionName);
		call.addUUIDParameter(arg1);
		msg.addCall(call);

		return msg;
	}

	/**
	 * Create a message with no arguments.
	 * 
	 * @param obj
	 *            IPCObject to send message to
	 * @param functionName
	 *            Function name
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createMessage(IPCObject obj, String functionName) {
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(obj.getAccessMessage());
		// A call with no parameters still ends with the terminator that IPCCall.encode appends.
		msg.addCall(new IPCCall(functionName));

		return msg;
	}

	/**
	 * Create a message with a <code>short</code> as an argument.
	 * 
	 * @param obj
	 *            IPCObject to send message to
	 * @param functionName
	 *            Function name
	 * @param arg1
	 *            short argument to the method
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createMessage(IPCObject obj, String functionName, short arg1) {
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(obj.getAccessMessage());

		IPCCall call = new IPCCall(functionName);
		call.addShortParameter(arg1);
		msg.addCall(call);

		return msg;
	}

	/**
	 * Create a message with a <code>String</code> as an argument.
	 * 
	 * @param obj
	 *            IPCObject to send message to
	 * @param functionName
	 *            Function name
	 * @param arg1
	 *            String argument to the method
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createMessage(IPCObject obj, String functionName, String arg1) {
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(obj.getAccessMessage());

		IPCCall call = new IPCCall(functionName);
		// Encoded as a String parameter; createQStringParameterMessage sends the same Java String
		// as a QString parameter instead, so pick the one the remote function expects.
		call.addStringParameter(arg1);
		msg.addCall(call);

		return msg;
	}

	/**
	 * Create a message with TWO <code>String</code>s as arguments.
	 * 
	 * @param obj
	 *            IPCObject to send message to
	 * @param functionName
	 *            Function name
	 * @param arg1
	 *            String argument to the method
	 * @param arg2
	 *            String argument to the method
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createMessage(IPCObject obj, String functionName, String arg1, String arg2) {
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(obj.getAccessMessage());

		IPCCall call = new IPCCall(functionName);
		// Arguments are encoded in the order they are added, arg1 then arg2.
		call.addStringParameter(arg1);
		call.addStringParameter(arg2);
		msg.addCall(call);

		return msg;
	}

	/**
	 * Create a message with a <code>QString</code> as an argument.
	 * 
	 * @param obj
	 *            IPCObject to send message to
	 * @param functionName
	 *            Function name
	 * @param arg1
	 *            String argument to the method
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createQStringParameterMessage(IPCObject obj, String functionName, String arg1) {
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(obj.getAccessMessage());

		IPCCall call = new IPCCall(functionName);
		call.addQStringParameter(arg1);
		msg.addCall(call);

		return msg;
	}

	/**
	 * Create a message with TWO <code>QString</code>s as arguments.
	 * 
	 * @param obj
	 *            IPCObject to send message to
	 * @param functionName
	 *            Function name
	 * @param arg1
	 *            String argument to the method
	 * @param arg2
	 *            String argument to the method
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createQStringParameterMessage(IPCObject obj, String functionName, String arg1, String arg2) {
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(obj.getAccessMessage());

		IPCCall call = new IPCCall(functionName);
		call.addQStringParameter(arg1);
		call.addQStringParameter(arg2);
		msg.addCall(call);

		return msg;
	}

	/**
	 * Create a message addressed to the root object, without access
	 * calls and with no arguments.
	 * 
	 * @param functionName
	 *            Function name
	 * @return Encoded IPC message
	 */
	public IPCMessageLTV createRootMessage(String functionName) {
		IPCMessageLTV msg = new IPCMessageLTV();
		// No access calls are added, so the call is addressed to the root object.
		msg.addCall(new IPCCall(functionName));

		return msg;
	}

}

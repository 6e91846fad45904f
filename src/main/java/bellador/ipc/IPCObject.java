package bellador.ipc;

import apicore.message.IPAddress;
import apicore.message.IPCResponseLTV;
import apicore.message.IPV6Address;
import apicore.message.LTV;
import apicore.message.LTVParsingError;
import apicore.message.MACAddress;
import apicore.message.UUID;
import apicore.ptmp.PTSessionClosedError;
import apicore.ptmp.PacketTracerSession;

import java.util.List;

/**
 * Base of every proxy. A proxy names its remote object by the calls that lead to it from the root
 * (its access message) and sends nothing until one of its methods runs. Each method then sends the
 * access calls plus its own call and waits for the reply: every IPC message gets one, VOID for a
 * call without a result.
 * 
 * The Q variants send String arguments as QStrings. Their letters after the Q name the String
 * arguments in order (Q for QString, S for String), and the last letter holds for any further
 * ones; other arguments are not affected.
 */
public class IPCObject {

	protected IPCFactory factory;
	protected PacketTracerSession session;
	/**
	 * Shared with other proxies; it is copied into each message and never changed.
	 */
	protected IPCMessageLTV accessMessage;

	public IPCObject(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		this.factory = factory;
		this.session = session;
		this.accessMessage = accessMessage;
	}

	public IPCFactory getFactory() {
		return factory;
	}

	public IPCMessageLTV getAccessMessage() {
		return accessMessage;
	}

	/**
	 * The simulator's class name of the remote object, the simple name of its proxy class.
	 */
	public String getClassName() {
		return (String) getObject("getClassName");
	}

	public UUID getObjectUUID() {
		return (UUID) getObject("getObjectUUID");
	}

	protected void send(String function, Object... args) {
		call(function, "S", args);
	}

	protected void sendQ(String function, Object... args) {
		call(function, "Q", args);
	}

	protected Object getObject(String function, Object... args) {
		return call(function, "S", args);
	}

	protected Object getObjectQ(String function, Object... args) {
		return call(function, "Q", args);
	}

	protected boolean getBool(String function, Object... args) {
		return (Boolean) call(function, "S", args);
	}

	protected boolean getBoolQ(String function, Object... args) {
		return (Boolean) call(function, "Q", args);
	}

	protected boolean getBoolQS(String function, Object... args) {
		return (Boolean) call(function, "QS", args);
	}

	protected boolean getBoolQSQS(String function, Object... args) {
		return (Boolean) call(function, "QSQS", args);
	}

	protected int getInt(String function, Object... args) {
		return ((Number) call(function, "S", args)).intValue();
	}

	protected short getShort(String function, Object... args) {
		return ((Number) call(function, "S", args)).shortValue();
	}

	protected long getLong(String function, Object... args) {
		return ((Number) call(function, "S", args)).longValue();
	}

	protected double getDouble(String function, Object... args) {
		return ((Number) call(function, "S", args)).doubleValue();
	}

	/**
	 * Send the access calls and one call of the function with the arguments, and return the
	 * decoded result of the reply.
	 */
	@SuppressWarnings("unchecked")
	private Object call(String function, String stringKinds, Object[] args) {
		IPCMessageLTV msg = new IPCMessageLTV();
		msg.addCalls(accessMessage);
		IPCCall call = new IPCCall(function);
		int strings = 0;
		for (Object arg : args) {
			if (arg == null || arg instanceof String) {
				if (stringKinds.charAt(Math.min(strings++, stringKinds.length() - 1)) == 'Q')
					call.addQStringParameter((String) arg);
				else
					call.addStringParameter((String) arg);
			}
			else if (arg instanceof Boolean)
				call.addBoolParameter((Boolean) arg);
			else if (arg instanceof Byte)
				call.addByteParameter((Byte) arg);
			else if (arg instanceof Short)
				call.addShortParameter((Short) arg);
			else if (arg instanceof Integer)
				call.addIntParameter((Integer) arg);
			else if (arg instanceof Long)
				call.addLongParameter((Long) arg);
			else if (arg instanceof Double)
				call.addDoubleParameter((Double) arg);
			else if (arg instanceof IPAddress)
				call.addIPAddressParameter((IPAddress) arg);
			else if (arg instanceof IPV6Address)
				call.addIPV6AddressParameter((IPV6Address) arg);
			else if (arg instanceof MACAddress)
				call.addMACAddressParameter((MACAddress) arg);
			else if (arg instanceof UUID)
				call.addUUIDParameter((UUID) arg);
			else if (arg instanceof List)
				call.addByteListParameter((List<Byte>) arg);
			else
				throw new IPCError(function + ": no parameter type for " + arg.getClass().getName());
		}
		msg.addCall(call);

		LTV reply;
		try {
			reply = session.writeRead(msg);
		}
		catch (Exception | PTSessionClosedError | LTVParsingError e) {
			throw new IPCError(function + " failed: " + e.getMessage(), e);
		}
		if (!(reply instanceof IPCResponseLTV))
			throw new IPCError(function + " got no reply.");
		if (((IPCResponseLTV) reply).getError() != null)
			throw new IPCError(((IPCResponseLTV) reply).getError());
		return ((IPCResponseLTV) reply).getResult();
	}
}

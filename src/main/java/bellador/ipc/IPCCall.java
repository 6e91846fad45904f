package bellador.ipc;

import apicore.message.IPAddress;
import apicore.message.IPV6Address;
import apicore.message.MACAddress;
import apicore.message.UUID;
import apicore.ptmp.EncodedBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * An IPCCall encodes a call to a remote IPC server.
 * 
 */
public class IPCCall {

	protected String name;
	/**
	 * Starts empty and is never null; the list keeps the order of the add calls, and that order is
	 * the argument order.
	 */
	protected List<IPCParameter> parameters = new ArrayList<IPCParameter>();

	/**
	 * Constructor. Create an IPCCall with specified <code>name</code>
	 * 
	 * @param name
	 *            Name of the IPCCall function
	 */
	public IPCCall(String name) {
		this.name = name;
	}

	/**
	 * Encode the IPCCall.
	 * 
	 * @param buf
	 *            EncodedBuffer where to encode the object
	 */
	public void encode(EncodedBuffer buf) {
		// Wire layout: the name, then each parameter in order, then LAST_PARAMETER. With no
		// parameters, the name is followed directly by the end marker.
		buf.putString(name);
		for (IPCParameter p : parameters)
			p.encode(buf);

		// This marker is what marks the end of the argument list, so it must be written after
		// every parameter.
		LAST_PARAMETER.encode(buf);
	}

	/**
	 * Add new argument which is a <b>boolean</b>.
	 * 
	 * @param value
	 *            Boolean argument
	 */
	public void addBoolParameter(boolean value) {
		parameters.add(new IPCParameter.BoolParameter(value));
	}

	/**
	 * Add new argument which is a <b>byte</b>.
	 * 
	 * @param value
	 *            Byte argument
	 */
	public void addByteParameter(byte value) {
		parameters.add(new IPCParameter.ByteParameter(value));
	}

	/**
	 * Add new argument which is a <b>List of Bytes</b>.
	 * 
	 * @param list
	 *            Byte Buffer argument
	 */
	public void addByteListParameter(List<Byte> list) {
		parameters.add(new IPCParameter.ByteListParameter(list));
	}

	/**
	 * Add new argument which is a <b>double</b> floating point number.
	 * 
	 * @param value
	 *            Double argument
	 */
	public void addDoubleParameter(double value) {
		parameters.add(new IPCParameter.DoubleParameter(value));
	}

	/**
	 * Add new argument which is a <b>int</b>.
	 * 
	 * @param value
	 *            Integer argument
	 */
	public void addIntParameter(int value) {
		parameters.add(new IPCParameter.IntParameter(value));
	}

	/**
	 * Add new argument which is a <b>IPAddress</b>.
	 * 
	 * @param address
	 *            IPV4 Address argument
	 */
	public void addIPAddressParameter(IPAddress address) {
		parameters.add(new IPCParameter.IPAddressParameter(address));
	}

	/**
	 * Add new argument which is a <b>IPV6Address</b>.
	 * 
	 * @param address
	 *            IPV6 Address argument
	 */
	public void addIPV6AddressParameter(IPV6Address address) {
		parameters.add(new IPCParameter.IPV6AddressParameter(address));
	}

	/**
	 * Add new argument which is a <b>long</b> integer.
	 * 
	 * @param value
	 *            Long argument
	 */
	public void addLongParameter(long value) {
		parameters.add(new IPCParameter.LongParameter(value));
	}

	/**
	 * Add new argument which is a <b>MACAddress</b>.
	 * 
	 * @param value
	 *            MAC Address argument
	 */
	public void addMACAddressParameter(MACAddress value) {
		parameters.add(new IPCParameter.MACAddressParameter(value));
	}

	/**
	 * Add new argument which is a <b>QString</b>.
	 * 
	 * @param value
	 *            QString argument
	 */
	public void addQStringParameter(String value) {
		// Takes the same Java type as addStringParameter but builds a different parameter class,
		// so the two are not interchangeable on the wire.
		parameters.add(new IPCParameter.QStringParameter(value));
	}

	/**
	 * Add new argument which is a <b>short</b> integer number.
	 * 
	 * @param value
	 *            Short argument
	 */
	public void addShortParameter(short value) {
		parameters.add(new IPCParameter.ShortParameter(value));
	}

	/**
	 * Add new argument which is a <b>String</b>.
	 * 
	 * @param value
	 *            String argument
	 */
	public void addStringParameter(String value) {
		parameters.add(new IPCParameter.StringParameter(value));
	}

	/**
	 * Add new argument which is a <b>UUID</b>.
	 * 
	 * @param value
	 *            UUID argument
	 */
	public void addUUIDParameter(UUID value) {
		parameters.add(new IPCParameter.UUIDParameter(value));
	}

	/**
	 * This constant is encoded after the arguments of an IPCCall to mark their end.
	 */
	public static final IPCParameter LAST_PARAMETER = new IPCParameter.VoidParameter();
}

package bellador.ipc;

import apicore.message.IPAddress;
import apicore.ptmp.EncodedBuffer;

import java.util.List;

/**
 * A data record that an IPC reply carries by value. IPCResponseFactory reads its type name and
 * then lets the record read its fields, untagged, in the order of its read method.
 */
public abstract class IPCData {

	protected IPCResponseFactory factory;

	public IPCData(IPCResponseFactory factory) {
		this.factory = factory;
	}

	/**
	 * Read the fields of the record.
	 * 
	 * @param buf
	 *            EncodedBuffer positioned after the type name
	 */
	public abstract void read(EncodedBuffer buf);

	protected int readInt(EncodedBuffer buf) {
		return buf.getInt();
	}

	protected short readShort(EncodedBuffer buf) {
		return buf.getShort();
	}

	protected byte readByte(EncodedBuffer buf) {
		return buf.getByte();
	}

	protected boolean readBoolean(EncodedBuffer buf) {
		return buf.getBool();
	}

	protected String readString(EncodedBuffer buf) {
		return buf.getString();
	}

	protected IPAddress readIPAddress(EncodedBuffer buf) {
		return buf.getIPAddress();
	}

	/**
	 * Read a count, then that many tagged values.
	 */
	protected List<Object> readVector(EncodedBuffer buf) {
		return factory.readValues(buf);
	}

	/**
	 * Read a nested record: its type name, then its fields.
	 */
	protected Object readIPCData(EncodedBuffer buf) {
		return factory.createIPCResponseObject(buf);
	}
}

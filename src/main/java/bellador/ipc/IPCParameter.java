/*
 * Encodes the typed arguments of an IPC call onto an EncodedBuffer. Each concrete subclass fixes a
 * LTVFactory tag in its constructor and writes its own value in encodeValue. The shared encode
 * method writes that tag as an int first and then calls encodeValue, so every parameter reads as
 * tag followed by payload. QStringParameter reuses the String payload and changes only the tag.
 */
package bellador.ipc;

import apicore.message.IPAddress;
import apicore.message.IPV6Address;
import apicore.message.LTVFactory;
import apicore.message.MACAddress;
import apicore.message.UUID;
import apicore.ptmp.EncodedBuffer;

import java.util.List;

/**
 * One argument of an IPCCall: its value tag, then its value. The tags are those of LTVFactory,
 * and a VoidParameter, the tag alone, ends the argument list.
 */
public abstract class IPCParameter {

	/**
	 * Not final: QStringParameter overwrites it after the super constructor has stored the STRING
	 * tag.
	 */
	protected int tag;

	protected IPCParameter(int tag) {
		this.tag = tag;
	}

	/**
	 * Encode the tag, then the value.
	 * 
	 * @param buf
	 *            EncodedBuffer where to encode the parameter
	 */
	public void encode(EncodedBuffer buf) {
		// The tag must come before the value so a reader knows what kind of value follows; for
		// example IntParameter(5) puts the INT tag as an int, then 5 as an int.
		buf.putInt(tag);
		encodeValue(buf);
	}

	/**
	 * Writes only the payload; subclasses must not write the tag again, since encode already has.
	 */
	protected abstract void encodeValue(EncodedBuffer buf);

	public static class BoolParameter extends IPCParameter {
		protected boolean value;

		public BoolParameter(boolean value) {
			super(LTVFactory.BOOL);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putBool(value);
		}
	}

	public static class ByteParameter extends IPCParameter {
		protected byte value;

		public ByteParameter(byte value) {
			super(LTVFactory.BYTE);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putByte(value);
		}
	}

	public static class ByteListParameter extends IPCParameter {
		protected List<Byte> value;

		public ByteListParameter(List<Byte> value) {
			super(LTVFactory.BYTELIST);
			// The list is stored by reference, not copied here, so its contents are read when
			// encode runs, not when the parameter is built.
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putByteList(value);
		}
	}

	public static class DoubleParameter extends IPCParameter {
		protected double value;

		public DoubleParameter(double value) {
			super(LTVFactory.DOUBLE);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putDouble(value);
		}
	}

	public static class IntParameter extends IPCParameter {
		protected int value;

		public IntParameter(int value) {
			super(LTVFactory.INT);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putInt(value);
		}
	}

	public static class IPAddressParameter extends IPCParameter {
		protected IPAddress value;

		public IPAddressParameter(IPAddress value) {
			super(LTVFactory.IPV4);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putIPAddress(value);
		}
	}

	public static class IPV6AddressParameter extends IPCParameter {
		protected IPV6Address value;

		public IPV6AddressParameter(IPV6Address value) {
			super(LTVFactory.IPV6);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putIPV6Address(value);
		}
	}

	public static class LongParameter extends IPCParameter {
		protected long value;

		public LongParameter(long value) {
			super(LTVFactory.LONG);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putLong(value);
		}
	}

	public static class MACAddressParameter extends IPCParameter {
		protected MACAddress value;

		public MACAddressParameter(MACAddress value) {
			super(LTVFactory.MAC);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putMACAddress(value);
		}
	}

	/**
	 * A string the simulator keeps as its own string type; the bytes are those of a String, only
	 * the tag differs.
	 */
	public static class QStringParameter extends StringParameter {
		public QStringParameter(String value) {
			super(value);
			// Runs after super(value) has set the STRING tag and replaces it with QSTRING;
			// encodeValue is inherited, so the payload is written by putString exactly as for a
			// plain String.
			tag = LTVFactory.QSTRING;
		}
	}

	public static class ShortParameter extends IPCParameter {
		protected short value;

		public ShortParameter(short value) {
			super(LTVFactory.SHORT);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putShort(value);
		}
	}

	public static class StringParameter extends IPCParameter {
		protected String value;

		public StringParameter(String value) {
			super(LTVFactory.STRING);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			// IPCObject.call routes null arguments to string parameters, so value may be null
			// here; it is handed to putString as is.
			buf.putString(value);
		}
	}

	public static class UUIDParameter extends IPCParameter {
		protected UUID value;

		public UUIDParameter(UUID value) {
			super(LTVFactory.UUID);
			this.value = value;
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
			buf.putUUID(value);
		}
	}

	public static class VoidParameter extends IPCParameter {
		public VoidParameter() {
			// VOID is the tag of the terminator, and its empty encodeValue means the whole
			// parameter is one int.
			super(LTVFactory.VOID);
		}

		@Override
		protected void encodeValue(EncodedBuffer buf) {
		}
	}
}

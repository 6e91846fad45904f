/*
 * Turns the bytes of a PTMP message into LTV objects, and converts tagged values in both
 * directions. createLTV reads the type code, then each field in the order the matching LTV's
 * encodeValue writes it. IPC replies and events carry tagged values, which readValue decodes and
 * putValue encodes, recursing for vectors and pairs. Data objects are left to a subclass through
 * createIPCResponseObject. A code or tag with no case ends in LTVParsingError, which is an Error
 * rather than an exception.
 */
package apicore.message;

import apicore.ptmp.EncodedBuffer;
import apicore.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes PTMP messages and the tagged values that IPC replies and events carry.
 * A subclass decodes the data objects of IPC replies.
 */
public class LTVFactory {
    /**
     * Value tags, each written as an int before its value; putValue and readValue must agree on
     * these numbers.
     */
    public static final int VOID = 0;
    public static final int BOOL = 1;
    public static final int BYTE = 2;
    public static final int SHORT = 3;
    public static final int INT = 4;
    public static final int LONG = 5;
    public static final int FLOAT = 6;
    public static final int DOUBLE = 7;
    public static final int STRING = 8;
    public static final int QSTRING = 9;
    public static final int IPV4 = 10;
    public static final int IPV6 = 11;
    public static final int MAC = 12;
    public static final int UUID = 13;
    public static final int BYTELIST = 14;
    public static final int VECTOR = 15;
    public static final int PAIR = 16;
    public static final int DATA = 17;
    /**
     * Only createLTV understands ERROR, in an IPC response, where it replaces the result with an
     * error text; readValue has no case for it.
     */
    public static final int ERROR = 18;

    /**
     * Decode the message at the buffer's position: its type code, then its fields.
     */
    public LTV createLTV(EncodedBuffer buf) {
        int type = buf.getInt();

        switch(type) {
            case LTV.AUTH_REQUEST:
                return new AuthRequestLTV(new StringValue(buf.getString()));
            case LTV.AUTH_CHALLENGE:
                return new AuthChallengeLTV(new StringValue(buf.getString()));
            case LTV.AUTH_RESPONSE:
                // Java evaluates arguments left to right, so the first string read is the
                // application ID and the second the encoded secret, matching
                // AuthResponseLTV.encodeValue.
                return new AuthResponseLTV(buf.getString(), buf.getString());
            case LTV.AUTH_STATUS:
                return new AuthStatusLTV(new BooleanValue(buf.getBool()));
            case LTV.KEEP_ALIVE:
                return new KeepAliveLTV();
            case LTV.DISCONNECT:
                return new DisconnectLTV(new StringValue(buf.getString()));
            case LTV.IPC_RESPONSE: {
                // The tag is read here rather than inside readValue, so that an ERROR tag can be
                // told apart from a result.
                int tag = buf.getInt();
                if(tag == ERROR) {
                    return new IPCResponseLTV(null, buf.getString());
                }
                return new IPCResponseLTV(readValue(tag, buf), null);
            }
            case LTV.IPC_EVENT_SUBSCRIPTION:
                return new IPCEventSubscriptionLTV(buf.getString(), buf.getUUID(), buf.getString(), buf.getBool());
            case LTV.IPC_EVENT:
                // Argument order makes readValues run after the three header fields, as
                // IPCEventLTV writes them.
                return new IPCEventLTV(buf.getString(), buf.getUUID(), buf.getString(), readValues(buf));
            default:
                throw new LTVParsingError("Unknown message type: " + type);
        }
    }

    /**
     * Read a tagged value.
     */
    public Object readValue(EncodedBuffer buf) {
        return readValue(buf.getInt(), buf);
    }

    /**
     * Read a count, then that many tagged values.
     */
    public List<Object> readValues(EncodedBuffer buf) {
        int count = buf.getInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and a
        // count of zero gives an empty list.
        List<Object> values = new ArrayList<Object>(count);
        for(int i = 0; i < count; ++i) {
            values.add(readValue(buf));
        }
        return values;
    }

    /**
     * Read the value that follows the given tag.
     */
    public Object readValue(int tag, EncodedBuffer buf) {
        switch(tag) {
            case VOID:
                return null;
            case BOOL:
                return buf.getBool();
            case BYTE:
                return buf.getByte();
            case SHORT:
                return buf.getShort();
            case INT:
                return buf.getInt();
            case LONG:
                return buf.getLong();
            case FLOAT:
                return buf.getFloat();
            case DOUBLE:
                return buf.getDouble();
            case STRING:
            // Both tags decode to a plain String; putValue only ever writes STRING.
            case QSTRING:
                return buf.getString();
            case IPV4:
                return buf.getIPAddress();
            case IPV6:
                return buf.getIPV6Address();
            case MAC:
                return buf.getMACAddress();
            case UUID:
                return buf.getUUID();
            // This is read as a count followed by that many raw, untagged bytes. putValue writes
            // any List as VECTOR, so a decoded byte list re-encodes as a vector of BYTE-tagged
            // values.
            case BYTELIST: {
                int count = buf.getInt();
                List<Byte> bytes = new ArrayList<Byte>(count);
                for(int i = 0; i < count; ++i) {
                    bytes.add(buf.getByte());
                }
                return bytes;
            }
            case VECTOR:
                return readValues(buf);
            case PAIR:
                // First and second are read in argument order; for example, PAIR, INT, 1, STRING,
                // "a" decodes to a Pair of 1 and "a".
                return new Pair<Object, Object>(readValue(buf), readValue(buf));
            case DATA:
                // The base class cannot decode this; a subclass installed through setLTVFactory
                // overrides createIPCResponseObject.
                return createIPCResponseObject(buf);
            default:
                throw new LTVParsingError("Unknown value tag: " + tag);
        }
    }

    /**
     * Read a data object: its type name, then its fields.
     */
    protected Object createIPCResponseObject(EncodedBuffer buf) {
        // The type name is read before the throw so that it can appear in the message. An override
        // must read the name and every field, leaving the buffer at the next value.
        throw new LTVParsingError("No decoder for data object: " + buf.getString());
    }

    /**
     * Put a value with its tag, as readValue reads it.
     */
    public static void putValue(EncodedBuffer buf, Object value) {
        // Each branch writes the tag and then the value, the mirror of readValue; null encodes as
        // VOID, which readValue returns as null.
        if(value == null) {
            buf.putInt(VOID);
        }
        else if(value instanceof Boolean) {
            buf.putInt(BOOL).putBool((Boolean) value);
        }
        else if(value instanceof Byte) {
            buf.putInt(BYTE).putByte((Byte) value);
        }
        else if(value instanceof Short) {
            buf.putInt(SHORT).putShort((Short) value);
        }
        else if(value instanceof Integer) {
            buf.putInt(INT).putInt((Integer) value);
        }
        else if(value instanceof Long) {
            buf.putInt(LONG).putLong((Long) value);
        }
        else if(value instanceof Float) {
            buf.putInt(FLOAT).putFloat((Float) value);
        }
        else if(value instanceof Double) {
            buf.putInt(DOUBLE).putDouble((Double) value);
        }
        else if(value instanceof String) {
            buf.putInt(STRING).putString((String) value);
        }
        else if(value instanceof IPAddress) {
            buf.putInt(IPV4).putIPAddress((IPAddress) value);
        }
        else if(value instanceof IPV6Address) {
            buf.putInt(IPV6).putIPV6Address((IPV6Address) value);
        }
        else if(value instanceof MACAddress) {
            buf.putInt(MAC).putMACAddress((MACAddress) value);
        }
        else if(value instanceof UUID) {
            buf.putInt(UUID).putUUID((UUID) value);
        }
        else if(value instanceof List) {
            List<?> values = (List<?>) value;
            buf.putInt(VECTOR).putInt(values.size());
            for(Object element : values) {
                putValue(buf, element);
            }
        }
        else if(value instanceof Pair) {
            buf.putInt(PAIR);
            putValue(buf, ((Pair<?, ?>) value).getFirst());
            putValue(buf, ((Pair<?, ?>) value).getSecond());
        }
        else {
            // Types without a tag here, data objects among them, cannot be encoded, so DATA is
            // only ever read.
            throw new LTVParsingError("No encoding for " + value.getClass().getName());
        }
    }
}

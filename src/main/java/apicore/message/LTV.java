package apicore.message;

import apicore.ptmp.EncodedBuffer;

/**
 * A PTMP message: its type code followed by its value fields.
 * The length is added when the message is framed for the wire.
 */
public abstract class LTV {
    public static final int AUTH_REQUEST = 2;
    public static final int AUTH_CHALLENGE = 3;
    public static final int AUTH_RESPONSE = 4;
    public static final int AUTH_STATUS = 5;
    public static final int KEEP_ALIVE = 6;
    public static final int DISCONNECT = 7;
    public static final int IPC_MESSAGE = 8;
    public static final int IPC_RESPONSE = 9;
    public static final int IPC_EVENT_SUBSCRIPTION = 10;
    public static final int IPC_EVENT = 11;

    /**
     * The message type code.
     */
    private int type;

    /**
     * The single value of the message, or null when it has none or several fields.
     */
    private Value value;

    /**
     * Create a message of the given type with a single value, or none.
     */
    protected LTV(int type, Value value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Get the message type code.
     */
    public int getType() {
        return type;
    }

    /**
     * Get the single value of the message.
     */
    public Value getValue() {
        return value;
    }

    /**
     * Encode the type code, then the value fields.
     */
    public void encode(EncodedBuffer buf) {
        buf.putInt(type);
        encodeValue(buf);
    }

    /**
     * Encode the value fields, in the order LTVFactory reads them.
     */
    protected void encodeValue(EncodedBuffer buf) {
        if(value != null) {
            value.encode(buf);
        }
    }
}

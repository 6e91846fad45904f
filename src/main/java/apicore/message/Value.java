package apicore.message;

import apicore.ptmp.EncodedBuffer;

/**
 * The value of a message that carries a single field.
 */
public abstract class Value {
    /**
     * Encode this value at the buffer's next position.
     */
    public abstract void encode(EncodedBuffer buf);
}

package apicore.message;

import apicore.ptmp.EncodedBuffer;

/**
 * A boolean carried as the value of a message.
 */
public class BooleanValue extends Value {
    private boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return value;
    }

    @Override
    public void encode(EncodedBuffer buf) {
        buf.putBool(value);
    }
}

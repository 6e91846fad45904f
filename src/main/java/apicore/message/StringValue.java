package apicore.message;

import apicore.ptmp.EncodedBuffer;

/**
 * A string carried as the value of a message.
 */
public class StringValue extends Value {
    private String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    @Override
    public void encode(EncodedBuffer buf) {
        buf.putString(value);
    }
}

package apicore.message;

import java.nio.ByteBuffer;

/**
 * The identifier of a remote object. The one built from null is the
 * all-zero wildcard.
 */
public class UUID {
    private java.util.UUID value;

    /**
     * Create an identifier from its canonical text; null or empty text gives the wildcard.
     */
    public UUID(String text) {
        value = (text == null || text.isEmpty()) ? new java.util.UUID(0, 0) : java.util.UUID.fromString(text);
    }

    /**
     * Create an identifier from its sixteen bytes.
     */
    public UUID(byte[] bytes) {
        ByteBuffer b = ByteBuffer.wrap(bytes);
        value = new java.util.UUID(b.getLong(), b.getLong());
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(16).putLong(value.getMostSignificantBits()).putLong(value.getLeastSignificantBits()).array();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}

package apicore.message;

/**
 * An IPv4 address.
 */
public class IPAddress {
    private byte[] bytes;

    /**
     * Create an address from its four bytes.
     */
    public IPAddress(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Create an address from its dotted text, such as 192.168.1.1.
     */
    public IPAddress(String text) {
        String[] parts = text.split("\\.");
        if(parts.length != 4) {
            throw new IllegalArgumentException("Not an IPv4 address: " + text);
        }
        bytes = new byte[4];
        for(int i = 0; i < 4; ++i) {
            bytes[i] = (byte) Integer.parseInt(parts[i]);
        }
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String toString() {
        return (bytes[0] & 0xFF) + "." + (bytes[1] & 0xFF) + "." + (bytes[2] & 0xFF) + "." + (bytes[3] & 0xFF);
    }
}

package apicore.message;

import apicore.util.Utilities;

/**
 * A MAC address.
 */
public class MACAddress {
    private byte[] bytes;

    /**
     * Create an address from its six bytes.
     */
    public MACAddress(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Create an address from its hex text, with any separators, such as 0001.4296.5E01.
     */
    public MACAddress(String text) {
        this(Utilities.decodeHex(text));
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String toString() {
        return Utilities.encodeColonHex(bytes);
    }
}

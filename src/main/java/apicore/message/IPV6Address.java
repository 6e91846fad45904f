package apicore.message;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An IPv6 address.
 */
public class IPV6Address {
    private byte[] bytes;

    /**
     * Create an address from its sixteen bytes.
     */
    public IPV6Address(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Create an address from its colon text, such as fe80::1.
     */
    public IPV6Address(String text) {
        try {
            // In brackets the text is parsed as a literal, never looked up.
            bytes = InetAddress.getByName("[" + text + "]").getAddress();
        }
        catch(UnknownHostException e) {
            throw new IllegalArgumentException("Not an IPv6 address: " + text);
        }
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public String toString() {
        try {
            return InetAddress.getByAddress(bytes).getHostAddress();
        }
        catch(UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }
}

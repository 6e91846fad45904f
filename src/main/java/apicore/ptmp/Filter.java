package apicore.ptmp;

/**
 * Filter for encoding messages in/out of PTMP.
 */
public interface Filter {
    /**
     * Filter an incoming buffer.
     *
     * @param   buffer the buffer to be filtered.
     */
    public byte[] in(byte[] buffer);

    /**
     * Filter an outgoing buffer.
     *
     * @param   buffer the buffer to be filtered.
     */
    public byte[] out(byte[] buffer);
}

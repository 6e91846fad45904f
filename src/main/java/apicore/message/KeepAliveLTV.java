package apicore.message;

/**
 * Sent periodically to keep a session open; it has no value and gets no reply.
 */
public class KeepAliveLTV extends LTV {
    public KeepAliveLTV() {
        super(KEEP_ALIVE, null);
    }
}

package apicore.message;

/**
 * Ends a session; it carries a description of the reason.
 */
public class DisconnectLTV extends LTV {
    public DisconnectLTV(StringValue description) {
        super(DISCONNECT, description);
    }

    public DisconnectLTV() {
        this(new StringValue(""));
    }
}

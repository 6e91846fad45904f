package apicore.message;

/**
 * The client's authentication request, carrying its application ID.
 */
public class AuthRequestLTV extends LTV {
    public AuthRequestLTV(StringValue appId) {
        super(AUTH_REQUEST, appId);
    }
}

package apicore.message;

/**
 * The server's challenge, answered with the encoded secret.
 */
public class AuthChallengeLTV extends LTV {
    public AuthChallengeLTV(StringValue challenge) {
        super(AUTH_CHALLENGE, challenge);
    }
}

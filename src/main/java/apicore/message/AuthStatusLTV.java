package apicore.message;

/**
 * The server's verdict on an authentication response.
 */
public class AuthStatusLTV extends LTV {
    public AuthStatusLTV(BooleanValue accepted) {
        super(AUTH_STATUS, accepted);
    }
}

package apicore.message;

import apicore.ptmp.EncodedBuffer;

/**
 * The client's answer to an authentication challenge: its application ID
 * and the secret encoded by the negotiated method.
 */
public class AuthResponseLTV extends LTV {
    private String appId;

    private String encodedSecret;

    public AuthResponseLTV(String appId, String encodedSecret) {
        super(AUTH_RESPONSE, null);
        this.appId = appId;
        this.encodedSecret = encodedSecret;
    }

    public String getEncodedSecret() {
        return encodedSecret;
    }

    @Override
    protected void encodeValue(EncodedBuffer buf) {
        buf.putString(appId);
        buf.putString(encodedSecret);
    }
}

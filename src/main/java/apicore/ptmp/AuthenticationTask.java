/*
 * Runs a challenge-response login over a PTMP session. The constructor copies the authentication
 * method, application ID and secret from the connection's negotiation properties. authenticate()
 * then sends a request, reads the server's challenge, encodes the secret by the chosen method and
 * returns the server's boolean verdict. The three private helpers produce the encoded secret, and
 * only the MD5 form uses the challenge text.
 */
package apicore.ptmp;

import apicore.message.AuthChallengeLTV;
import apicore.message.AuthRequestLTV;
import apicore.message.AuthResponseLTV;
import apicore.message.AuthStatusLTV;
import apicore.message.BooleanValue;
import apicore.message.LTV;
import apicore.message.StringValue;
import apicore.util.Logger;
import apicore.util.Utilities;

import java.security.MessageDigest;

/**
 * An authentication task for a specific PTMP session.
 */
public class AuthenticationTask {
    /**
     * The PTMP session against which authentication will be performed.
     */
    private PacketTracerSession packetTracerSession;
    
    /**
     * The Application ID to be used during authentication.
     */
    private String app_id = "";
    
    /**
     * The shared secret between applications.
     */
    private String shared_secret = "";

    /**
     * The authentication type (clear text, simple hash or MD5).
     */
    private int auth_type;

    /**
     * Create a new authentication task for a given PTMP session.
     *
     * @param   packetTracerSession the PTMP session against which
     *          authentication is to be performed.
     */
    public AuthenticationTask(PacketTracerSession packetTracerSession) {
        this.packetTracerSession = packetTracerSession;

        // The negotiated properties are read once, here, so later changes to them are not seen by
        // authenticate().
        ConnectionNegotiationProperties p = packetTracerSession.connection().connectionNegotiationProperties();

        auth_type = p.getAuthentication();
        app_id = p.getAuthenticationApplication();

        shared_secret = p.getAuthenticationSecret();

        Logger.info("app_id = " + app_id);
        // The secret is masked in the log; the log shows only whether it is null.
        Logger.info("shared_secret = " + (shared_secret == null ? null : "********"));
    }
    
    /**
     * Perform the authentication request.
     */
    public boolean authenticate() throws Exception {
        boolean auth_status = false;
        
        // writeRead sends the request carrying the application ID and returns the server's reply;
        // anything other than a challenge ends authentication with false before any secret is
        // sent.
        LTV ltv = packetTracerSession.writeRead(new AuthRequestLTV(new StringValue(app_id)));
        
        if(!(ltv instanceof AuthChallengeLTV)) {
            Logger.info("No authentication challenge from server: " + ltv);
            return false;
        }

        // The challenge payload is cast to StringValue to get the challenge text used by the MD5
        // method.
        String chap_secret = ((StringValue)((AuthChallengeLTV)ltv).getValue()).value();

        String msg = "Authentication error";

        if(Logger.isInfoEnabled()) {
            Logger.info("Received auth challenge from server: [" + chap_secret + "]");
        }

        String encoded_secret;
        
        // Clear text sends the secret as it is, simple hash ignores the challenge, and MD5
        // combines challenge and secret; an unknown method still sends a response, carrying a null
        // encoded secret.
        switch(auth_type) {
            case ConnectionNegotiationProperties.CLEAR_TEXT_AUTH: {
                encoded_secret = shared_secret;
                break;
            }
            case ConnectionNegotiationProperties.SIMPLE_AUTH: {
                encoded_secret = generateSimpleHash(shared_secret);
                break;
            }
            case ConnectionNegotiationProperties.MD5_AUTH: {
                encoded_secret = generateCrypt(chap_secret, shared_secret);
                break;
            }
            default:
                encoded_secret = null;
                msg = "Unknown authentication method.";
                break;
        }

        Logger.info("digest = " + (encoded_secret == null ? null : "********"));

        ltv = packetTracerSession.writeRead(new AuthResponseLTV(app_id, encoded_secret));

        // A null reply leaves auth_status false and keeps the message chosen above.
        if(ltv != null) {
            switch(ltv.getType()) {
                case LTV.AUTH_STATUS:
                    AuthStatusLTV authStatusLTV = (AuthStatusLTV) ltv;
                    
                    // Only an AUTH_STATUS reply can make the result true; a disconnect or any
                    // other type keeps it false.
                    auth_status = ((BooleanValue) authStatusLTV.getValue()).value();
                    msg = "Authentication status: " + auth_status;
                    break;
                case LTV.DISCONNECT:
                    msg = "Authentication terminated by disconnect";
                    break;
                default:
                    msg = "Unknown return type from authentication request";
                    break;
            }
        }

        if(Logger.isInfoEnabled()) {
            Logger.info(msg);
        }

        return auth_status;
    }
    
    /**
     * Hashes the challenge bytes followed by the secret bytes, both taken in the platform default
     * charset, with MD5; if the digest cannot be created the error is logged and null is returned.
     */
    private static byte[] generateBinaryCrypt(String chap, String secret) {
        byte[] md5_secret = null;

        try {

            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(chap.getBytes());
            md.update(secret.getBytes());

            md5_secret = md.digest();
        }
        catch(Exception e) {
            Logger.error(e.getMessage(), e);
        }

        if(Logger.isInfoEnabled()) {
            Logger.info("Generated MD5: [" + md5_secret + "]");
        }

        return md5_secret;
    }

    private static String generateCrypt(String chap, String secret) {
        String md5 = null;

        byte[] binary_md5 = generateBinaryCrypt(chap, secret);

        // MD5 yields 16 bytes, which hex-encode to 32 characters, and the hex text is upper-cased;
        // any other length leaves the result null.
        if((binary_md5 != null) && (binary_md5.length == 16)) {
            String hex = Utilities.encodeHex(binary_md5);

            if(hex.length() == 32) {
                md5 = hex.toUpperCase();
            }
        }

        if(Logger.isInfoEnabled()) {
            Logger.info("Generated MD5 string: [" + (md5 == null ? null : "********") + "]");
        }

        return md5;
    }

    /**
     * Maps each byte b of the secret to the char 0x9E - b, so 'a' (0x61) becomes 0x3D, which is
     * '=', and a negative byte such as -1 gives 0x9F.
     */
    private static String generateSimpleHash(String secret) {
        StringBuffer hash = new StringBuffer();

        byte bytes[] = secret.getBytes();
        if(bytes != null) {
            for(byte b : bytes) {
                hash.append((char)(0x9E - b));
            }
        }

        if(Logger.isInfoEnabled()) {
            Logger.info("Generated hash string: [********]");
        }

        return hash.toString();
    }
}

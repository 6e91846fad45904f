package apicore.ptmp;

import java.text.SimpleDateFormat;

/**
 * Connection negotiation properties for a PTMP session.
 */
public class ConnectionNegotiationProperties {
    /**
     * The PTMP software version supported.
     */
    public static final int PTMP_VERSION = 1;
    
    /**
     * Text encoding.
     */
    public static final int TEXT_ENCODING = 1;

    /**
     * Binary encoding.
     */
    public static final int BINARY_ENCODING = 2;

    /**
     * Define no encryption for PTMP.
     */
    public static final int NO_ENCRYPTION = 1;

    /**
     * Define XOR based encryption for PTMP.
     */
    public static final int XOR_ENCRYPTION = 2;
    
    /**
     * Define no compression for PTMP.
     */
    public static final int NOT_COMPRESSED = 1;

    /**
     * Define ZLIB compression for PTMP.
     */
    public static final int ZLIB_COMPRESSED = 2;

    /**
     * Define clear text authentication.
     */
    public static final int CLEAR_TEXT_AUTH = 1;
    
    /**
     * Define simple hash authentication.
     */
    public static final int SIMPLE_AUTH = 2;
    
    /**
     * Define MD5 authentication.
     */
    public static final int MD5_AUTH = 4;
    
    /**
     * The PTMP signature.
     */
    private String signature;

    /**
     * The supported version of PTMP.
     */
    private int version;
    
    /**
     * The client UID.
     */
    private String clientUid;
    
    /**
     * The server UID.
     */
    private String serverUid;

    /**
     * The encoding method to be used (binary or text).
     */
    private int encoding;
    
    /**
     * The encryption method to be used.
     */
    private int encryption;
    
    /**
     * The compression method to be used.
     */
    private int compression;
    
    /**
     * The authentication method to be used.
     */
    private int authentication;
    
    /**
     * The client timestamp.
     */
    private String clientTimestamp;
    
    /**
     * The server timestamp.
     */
    private String serverTimestamp;
    
    /**
     * The keep alive time period.
     */
    private int keepAlivePeriod;
    
    /**
     * The application ID for authentication.
     */
    private String authenticationApplication;
    
    /**
     * The authentication secret.
     */
    private String authenticationSecret;

    /**
     * A static date formatter for yyyyMMddHHmmss timestamps (24-hour).
     */
    public static final SimpleDateFormat yyyyMMddHHmmssDateFormatter;

    static {
        yyyyMMddHHmmssDateFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
    }

    /**
     * Is binary encoding is enabled (otherwise text encoding is used).
     */
    public boolean isBinaryEncoding() {
        return (encoding == BINARY_ENCODING) ? true : false;
    }

    /**
     * Get the authentication method to be used.
     */
    public int getAuthentication() {
        return authentication;
    }

    /**
     * Get the application used during authentication.
     */
    public String getAuthenticationApplication() {
        return authenticationApplication;
    }

    /**
     * Get the authentication secret.
     */
    public String getAuthenticationSecret() {
        return authenticationSecret;
    }

    /**
     * Get the compression method to be used.
     */
    public int getCompression() {
        return compression;
    }

    /**
     * Get the encoding method to be used.
     */
    public int getEncoding() {
        return encoding;
    }

    /**
     * Get the encryption method to be used.
     */
    public int getEncryption() {
        return encryption;
    }

    /**
     * Get the keep-alive timeout value.
     */
    public int getKeepAlivePeriod() {
        return keepAlivePeriod;
    }

    /**
     * Get the PTMP signature in use.
     */
    public String getSignature() {
        return signature;
    }

    /**
     * Get the version of PTMP supported/in use.
     */
    public int getVersion() {
        return version;
    }

    /**
     * Set the authentication method to be used.
     */
    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    /**
     * Set the application to be used during authentication.
     */
    public void setAuthenticationApplication(String authenticationApplication) {
        this.authenticationApplication = authenticationApplication;
    }

    /**
     * Set the secret to be used during authentication.
     */
    public void setAuthenticationSecret(String authenticationSecret) {
        this.authenticationSecret = authenticationSecret;
    }

    /**
     * Set the compression method to be used.
     */
    public void setCompression(int compression) {
        this.compression = compression;
    }

    /**
     * Set the encoding method to be used.
     */
    public void setEncoding(int encoding) {
        this.encoding = encoding;
    }

    /**
     * Set the encryption method to be used.
     */
    public void setEncryption(int encryption) {
        this.encryption = encryption;
    }

    /**
     * Set the keep-alive timeout value.
     */
    public void setKeepAlivePeriod(int keepAlivePeriod) {
        this.keepAlivePeriod = keepAlivePeriod;
    }

    /**
     * Set the PTMP signature value.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Set the PTMP version to be used.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Get the client timestamp.
     */
    public String getClientTimestamp() {
        return clientTimestamp;
    }

    /**
     * Set the client timestamp.
     */
    public void setClientTimestamp(String clientTimestamp) {
        this.clientTimestamp = clientTimestamp;
    }

    /**
     * Get the client UID.
     */
    public String getClientUid() {
        return clientUid;
    }

    /**
     * Set the client UID.
     */
    public void setClientUid(String clientUid) {
        this.clientUid = clientUid;
    }

    /**
     * Get the server timestamp.
     */
    public String getServerTimestamp() {
        return serverTimestamp;
    }

    /**
     * Set the server timestamp.
     */
    public void setServerTimestamp(String serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    /**
     * Get the server UID.
     */
    public String getServerUid() {
        return serverUid;
    }

    /**
     * Set the server UID.
     */
    public void setServerUid(String serverUid) {
        this.serverUid = serverUid;
    }

    /**
     * Convert a given set of properties into the connection negotiation
     * message format.
     */
    public String toMessage() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(signature);
        buffer.append("\0");
        buffer.append(version);
        buffer.append("\0");
        buffer.append(clientUid);
        buffer.append("\0");
        buffer.append(encoding);
        buffer.append("\0");
        buffer.append(encryption);
        buffer.append("\0");
        buffer.append(compression);
        buffer.append("\0");
        buffer.append(authentication);
        buffer.append("\0");
        buffer.append(clientTimestamp);
        buffer.append("\0");
        buffer.append(keepAlivePeriod);
        buffer.append("\0");
        buffer.append("");
        buffer.append("\0");

        return buffer.toString();
    }

    /**
     * Convert a given set of properties into a human-readable string.
     * The authentication secret is masked.
     */
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("\n");
        buffer.append("signature = ");
        buffer.append(signature);
        buffer.append("\n");
        buffer.append("version = ");
        buffer.append(version);
        buffer.append("\n");
        buffer.append("clientUid = ");
        buffer.append(clientUid);
        buffer.append("\n");
        buffer.append("serverUid = ");
        buffer.append(serverUid);
        buffer.append("\n");
        buffer.append("encoding = ");
        buffer.append(encoding);
        buffer.append("\n");
        buffer.append("encryption = ");
        buffer.append(encryption);
        buffer.append("\n");
        buffer.append("compression = ");
        buffer.append(compression);
        buffer.append("\n");
        buffer.append("authentication = ");
        buffer.append(authentication);
        buffer.append("\n");
        buffer.append("authenticationApplication = ");
        buffer.append(authenticationApplication);
        buffer.append("\n");
        buffer.append("authenticationSecret = ");
        buffer.append(authenticationSecret == null ? null : "********");
        buffer.append("\n");
        buffer.append("clientTimestamp = ");
        buffer.append(clientTimestamp);
        buffer.append("\n");
        buffer.append("serverTimestamp = ");
        buffer.append(serverTimestamp);
        buffer.append("\n");
        buffer.append("keepAlivePeriod = ");
        buffer.append(keepAlivePeriod);
        buffer.append("\n");

        return buffer.toString();
    }
}

/*
 * Maps five authentication modes to codes 0 to 4 in declaration order, so each code equals
 * ordinal(); fromIntValue reverses getIntValue.
 */
package bellador.generated.enums;

public enum AuthenticationMode {
    AUTH_KEY_EXCHANGE (0),
    AUTH_USER_NAME (1),
    AUTH_PASSWORD (2),
    AUTH_VERIFY (3),
    AUTH_DONE (4);

    protected int intValue;
    private AuthenticationMode(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Returns null for any code outside 0 to 4, such as -1 or 5, so callers must handle a null
     * result.
     */
    public static AuthenticationMode fromIntValue(int value) {
        switch(value) {
            case 0: return AUTH_KEY_EXCHANGE;
            case 1: return AUTH_USER_NAME;
            case 2: return AUTH_PASSWORD;
            case 3: return AUTH_VERIFY;
            case 4: return AUTH_DONE;
        }
        return null;
    }
}

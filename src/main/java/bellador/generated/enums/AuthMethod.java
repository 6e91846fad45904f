/*
 * Holds a single constant, UNKNOWN, with code 0; fromIntValue returns it only for 0 and returns
 * null for every other integer.
 */
package bellador.generated.enums;

public enum AuthMethod {
    UNKNOWN (0);

    protected int intValue;
    private AuthMethod(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    public static AuthMethod fromIntValue(int value) {
        switch(value) {
            case 0: return UNKNOWN;
        }
        return null;
    }
}

/*
 * Holds a single constant, UNKNOWN, with code 0; fromIntValue returns it only when given 0 and
 * returns null for any other integer.
 */
package bellador.generated.enums;

public enum AcsServerType {
    UNKNOWN (0);

    protected int intValue;
    private AcsServerType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    public static AcsServerType fromIntValue(int value) {
        switch(value) {
            case 0: return UNKNOWN;
        }
        return null;
    }
}

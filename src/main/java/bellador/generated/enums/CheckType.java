/*
 * Maps three check kinds to codes 0, 1 and 2; fromIntValue turns a code back into its constant and
 * returns null for any value outside that range.
 */
package bellador.generated.enums;

public enum CheckType {
    CHECK_TYPE_BLANK (0),
    CHECK_TYPE_HALF (1),
    CHECK_TYPE_FULL (2);

    protected int intValue;
    private CheckType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    public static CheckType fromIntValue(int value) {
        switch(value) {
            case 0: return CHECK_TYPE_BLANK;
            case 1: return CHECK_TYPE_HALF;
            case 2: return CHECK_TYPE_FULL;
        }
        return null;
    }
}

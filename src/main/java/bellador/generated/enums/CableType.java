/*
 * Maps eight cable types to codes 0 to 7; CABLE_TYPE_INVALID holds code 0 as an ordinary constant,
 * so fromIntValue(0) returns it rather than null.
 */
package bellador.generated.enums;

public enum CableType {
    CABLE_TYPE_INVALID (0),
    CABLE_TYPE_COPPER_STRAIGHT_THROUGH (1),
    CABLE_TYPE_COPPER_CROSS_OVER (2),
    CABLE_TYPE_COPPER_ROLL_OVER (3),
    CABLE_TYPE_FIBER (4),
    CABLE_TYPE_SERIAL (5),
    CABLE_TYPE_PHONE_LINE (6),
    CABLE_TYPE_COAXIAL (7);

    /**
     * Assigned only by the private constructor from the value given in each constant's
     * declaration, and read by getIntValue.
     */
    protected int intValue;
    private CableType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Only codes 0 to 7 are recognized; fromIntValue(4) returns CABLE_TYPE_FIBER, while
     * fromIntValue(8) returns null.
     */
    public static CableType fromIntValue(int value) {
        switch(value) {
            case 0: return CABLE_TYPE_INVALID;
            case 1: return CABLE_TYPE_COPPER_STRAIGHT_THROUGH;
            case 2: return CABLE_TYPE_COPPER_CROSS_OVER;
            case 3: return CABLE_TYPE_COPPER_ROLL_OVER;
            case 4: return CABLE_TYPE_FIBER;
            case 5: return CABLE_TYPE_SERIAL;
            case 6: return CABLE_TYPE_PHONE_LINE;
            case 7: return CABLE_TYPE_COAXIAL;
        }
        return null;
    }
}

/*
 * Maps four copper cable kinds to codes 0 to 3; fromIntValue reverses getIntValue.
 */
package bellador.generated.enums;

public enum CopperType {
    STRAIGHT_THROUGH (0),
    CROSS_OVER (1),
    ROLL_OVER (2),
    CUSTOM_COPPER (3);

    protected int intValue;
    private CopperType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Codes outside 0 to 3 return null; fromIntValue(3) gives CUSTOM_COPPER.
     */
    public static CopperType fromIntValue(int value) {
        switch(value) {
            case 0: return STRAIGHT_THROUGH;
            case 1: return CROSS_OVER;
            case 2: return ROLL_OVER;
            case 3: return CUSTOM_COPPER;
        }
        return null;
    }
}

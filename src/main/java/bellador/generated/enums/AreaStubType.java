/*
 * Maps five area stub kinds to codes 0 through 4 in declaration order; getIntValue and
 * fromIntValue convert between a constant and its code.
 */
package bellador.generated.enums;

public enum AreaStubType {
    AREA_NO_STUB (0),
    AREA_STUB (1),
    AREA_TOTALLY_STUB (2),
    AREA_NOT_SO_STUBBY (3),
    AREA_NOT_SO_STUBBY_TOTALLY_STUB (4);

    protected int intValue;
    private AreaStubType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Codes outside 0 to 4 return null; fromIntValue(4) gives AREA_NOT_SO_STUBBY_TOTALLY_STUB.
     */
    public static AreaStubType fromIntValue(int value) {
        switch(value) {
            case 0: return AREA_NO_STUB;
            case 1: return AREA_STUB;
            case 2: return AREA_TOTALLY_STUB;
            case 3: return AREA_NOT_SO_STUBBY;
            case 4: return AREA_NOT_SO_STUBBY_TOTALLY_STUB;
        }
        return null;
    }
}

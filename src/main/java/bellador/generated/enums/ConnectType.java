/*
 * Maps eleven connection types to codes 8100 to 8110 in declaration order, so a code differs from
 * ordinal(): FIBER has ordinal 3 but code 8103.
 */
package bellador.generated.enums;

public enum ConnectType {
    ETHERNET_STRAIGHT (8100),
    ETHERNET_CROSS (8101),
    ETHERNET_ROLL (8102),
    FIBER (8103),
    PHONE (8104),
    CABLE (8105),
    SERIAL (8106),
    AUTO (8107),
    CONSOLE (8108),
    WIRELESS (8109),
    COAXIAL (8110);

    /**
     * Callers that need the numeric code must use getIntValue, because ordinal() gives 0 to 10
     * instead.
     */
    protected int intValue;
    private ConnectType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Only 8100 to 8110 are recognized; small values such as 0 or 3 return null, and
     * fromIntValue(8109) returns WIRELESS.
     */
    public static ConnectType fromIntValue(int value) {
        switch(value) {
            case 8100: return ETHERNET_STRAIGHT;
            case 8101: return ETHERNET_CROSS;
            case 8102: return ETHERNET_ROLL;
            case 8103: return FIBER;
            case 8104: return PHONE;
            case 8105: return CABLE;
            case 8106: return SERIAL;
            case 8107: return AUTO;
            case 8108: return CONSOLE;
            case 8109: return WIRELESS;
            case 8110: return COAXIAL;
        }
        return null;
    }
}

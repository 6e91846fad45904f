/*
 * Maps nine constants to codes 0 to 8; the eight VTP counters take 0 to 7 in declaration order,
 * and COUNTER_COUNT takes 8, equal to the number of constants declared before it.
 */
package bellador.generated.enums;

public enum Counters {
    VTP_SUMMARY_RECEIVED (0),
    VTP_SUMMARY_TRANSMITTED (1),
    VTP_SUBSET_RECEIVED (2),
    VTP_SUBSET_TRANSMITTED (3),
    VTP_REQUEST_RECEIVED (4),
    VTP_REQUEST_TRANSMITTED (5),
    VTP_CONFIG_REVISION_ERROR (6),
    VTP_DIGEST_ERROR (7),
    /**
     * COUNTER_COUNT is itself a constant, so values() returns nine entries, including this one.
     */
    COUNTER_COUNT (8);

    protected int intValue;
    private Counters(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Values outside 0 to 8 return null; fromIntValue(8) returns COUNTER_COUNT, not null.
     */
    public static Counters fromIntValue(int value) {
        switch(value) {
            case 0: return VTP_SUMMARY_RECEIVED;
            case 1: return VTP_SUMMARY_TRANSMITTED;
            case 2: return VTP_SUBSET_RECEIVED;
            case 3: return VTP_SUBSET_TRANSMITTED;
            case 4: return VTP_REQUEST_RECEIVED;
            case 5: return VTP_REQUEST_TRANSMITTED;
            case 6: return VTP_CONFIG_REVISION_ERROR;
            case 7: return VTP_DIGEST_ERROR;
            case 8: return COUNTER_COUNT;
        }
        return null;
    }
}

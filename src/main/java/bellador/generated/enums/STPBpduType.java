/*
 * Maps two BPDU types to codes 0 and 128; fromIntValue returns null for every other value.
 */
package bellador.generated.enums;

public enum STPBpduType {
    STP_CONFIG_BPDU (0),
    STP_TCN_BPDU (128);

    protected int intValue;
    private STPBpduType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * A code read from a Java byte must be widened unsigned first, because a signed byte holding
     * 0x80 is -128, which matches no case and returns null.
     */
    public static STPBpduType fromIntValue(int value) {
        switch(value) {
            case 0: return STP_CONFIG_BPDU;
            case 128: return STP_TCN_BPDU;
        }
        return null;
    }
}

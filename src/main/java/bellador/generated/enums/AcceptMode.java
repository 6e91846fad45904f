/*
 * Pairs each accept mode with the integer code 0, 1 or 2; fromIntValue maps a code back to its
 * constant and returns null for any other value, such as 3.
 */
package bellador.generated.enums;

public enum AcceptMode {
    ALWAYS_ACCEPT (0),
    ALWAYS_DENY (1),
    PROMPT (2);

    protected int intValue;
    private AcceptMode(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    public static AcceptMode fromIntValue(int value) {
        switch(value) {
            case 0: return ALWAYS_ACCEPT;
            case 1: return ALWAYS_DENY;
            case 2: return PROMPT;
        }
        return null;
    }
}

/*
 * Maps six states to codes 0 to 5 in declaration order; getIntValue gives a state's code and
 * fromIntValue turns a code back into a state.
 */
package bellador.generated.enums;

public enum CSMACASTATE {
    CONTENTION_WINDOW (0),
    NAV_WAIT (1),
    NAV_EXEC (2),
    DATA_WAIT (3),
    BACKOFF_MODE (4),
    DIFS_WINDOW (5);

    protected int intValue;
    private CSMACASTATE(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Any value other than 0 through 5 yields null; fromIntValue(5) gives DIFS_WINDOW.
     */
    public static CSMACASTATE fromIntValue(int value) {
        switch(value) {
            case 0: return CONTENTION_WINDOW;
            case 1: return NAV_WAIT;
            case 2: return NAV_EXEC;
            case 3: return DATA_WAIT;
            case 4: return BACKOFF_MODE;
            case 5: return DIFS_WINDOW;
        }
        return null;
    }
}

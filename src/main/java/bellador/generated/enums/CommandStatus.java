/*
 * Maps five command outcomes to codes 0 to 4, with STATUS_OK at 0 and the four error constants at
 * 1 to 4.
 */
package bellador.generated.enums;

public enum CommandStatus {
    STATUS_OK (0),
    ERROR_AMBIGUOUS (1),
    ERROR_INVALID (2),
    ERROR_INCOMPLETE (3),
    ERROR_NOT_IMPLEMENTED (4);

    protected int intValue;
    private CommandStatus(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Reverses getIntValue; any code outside 0 to 4 yields null rather than a constant, so a null
     * result differs from every status, including STATUS_OK.
     */
    public static CommandStatus fromIntValue(int value) {
        switch(value) {
            case 0: return STATUS_OK;
            case 1: return ERROR_AMBIGUOUS;
            case 2: return ERROR_INVALID;
            case 3: return ERROR_INCOMPLETE;
            case 4: return ERROR_NOT_IMPLEMENTED;
        }
        return null;
    }
}

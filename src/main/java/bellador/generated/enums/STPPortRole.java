package bellador.generated.enums;

/**
 * The STPPortRole enumeration.
 */
public enum STPPortRole 
{
    /**
     * Each number is the value sent over IPC for the role; fromIntValue below must give every
     * constant a case with the same number.
     */
    RSTP_DISABLE_PORT(0),
    RSTP_ROOT_PORT(1),
    RSTP_DESIGNATED_PORT(2),
    RSTP_ALTERNATE_PORT(3),
    RSTP_BACKUP_PORT(4),
    RSTP_EDGE_PORT(5);

    
    protected int intValue;

    
    private STPPortRole(int value) {
        this.intValue = value;
    }
    
    /**
     * Returns the int value.
     * @return int value.
     */
    public int getIntValue() {
        return intValue;
    }

    /**
     * Returns the enumeration value associated with the int value provided.
     * @param value the int value.
     * @return the corresponding enumeration value or null.
     */
    public static STPPortRole fromIntValue(int value) {
        // Values outside 0 to 5 give null rather than an exception, so callers must check the
        // result before using it.
        switch (value) {
            case 0: return RSTP_DISABLE_PORT;
            case 1: return RSTP_ROOT_PORT;
            case 2: return RSTP_DESIGNATED_PORT;
            case 3: return RSTP_ALTERNATE_PORT;
            case 4: return RSTP_BACKUP_PORT;
            case 5: return RSTP_EDGE_PORT;
            default: return null;
        }
    }
}

package bellador.generated.enums;

/**
 * The TFTPErrorCode enumeration.
 */
public enum TFTPErrorCode 
{
    TFTP_ERROR_TIMEOUT(0),
    TFTP_ERROR_NO_FILE(1),
    TFTP_ERROR_NO_PERMISSION(2);

    
    protected int intValue;

    
    private TFTPErrorCode(int value) {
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
    public static TFTPErrorCode fromIntValue(int value) {
        // Values other than 0, 1 and 2 give null rather than an exception. A new constant needs a
        // matching case here, or its value also comes back as null.
        switch (value) {
            case 0: return TFTP_ERROR_TIMEOUT;
            case 1: return TFTP_ERROR_NO_FILE;
            case 2: return TFTP_ERROR_NO_PERMISSION;
            default: return null;
        }
    }
}

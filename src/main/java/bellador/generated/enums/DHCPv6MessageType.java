/*
 * Maps ten message types to codes 1 to 10 in declaration order; getIntValue gives a type's code
 * and fromIntValue turns a code back into its type.
 */
package bellador.generated.enums;

public enum DHCPv6MessageType {
    MESSAGE_TYPE_SOLICIT (1),
    MESSAGE_TYPE_ADVERTISE (2),
    MESSAGE_TYPE_REQUEST (3),
    MESSAGE_TYPE_CONFIRM (4),
    MESSAGE_TYPE_RENEW (5),
    MESSAGE_TYPE_REBIND (6),
    MESSAGE_TYPE_REPLY (7),
    MESSAGE_TYPE_RELEASE (8),
    MESSAGE_TYPE_DECLINE (9),
    MESSAGE_TYPE_RECONFIGURE (10);

    /**
     * Each code is ordinal() plus one; MESSAGE_TYPE_REPLY has ordinal 6 but code 7, so ordinal()
     * cannot stand in for getIntValue.
     */
    protected int intValue;
    private DHCPv6MessageType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Returns null for 0, for negatives and for anything above 10; fromIntValue(10) returns
     * MESSAGE_TYPE_RECONFIGURE.
     */
    public static DHCPv6MessageType fromIntValue(int value) {
        switch(value) {
            case 1: return MESSAGE_TYPE_SOLICIT;
            case 2: return MESSAGE_TYPE_ADVERTISE;
            case 3: return MESSAGE_TYPE_REQUEST;
            case 4: return MESSAGE_TYPE_CONFIRM;
            case 5: return MESSAGE_TYPE_RENEW;
            case 6: return MESSAGE_TYPE_REBIND;
            case 7: return MESSAGE_TYPE_REPLY;
            case 8: return MESSAGE_TYPE_RELEASE;
            case 9: return MESSAGE_TYPE_DECLINE;
            case 10: return MESSAGE_TYPE_RECONFIGURE;
        }
        return null;
    }
}

/*
 * Maps twenty-one option constants to codes between 1 and 26; the codes are not contiguous,
 * because 10 and 21 through 24 have no constant, so code and ordinal diverge after
 * OPTION_RELAY_MESSAGE.
 */
package bellador.generated.enums;

public enum DHCPv6OptionCode {
    OPTION_CLIENT_ID (1),
    OPTION_SERVER_ID (2),
    OPTION_IANA (3),
    OPTION_IATA (4),
    OPTION_IAADDRESS (5),
    OPTION_ORO (6),
    OPTION_PREFERENCE (7),
    OPTION_ELAPSED_TIME (8),
    OPTION_RELAY_MESSAGE (9),
    /**
     * The codes jump from 9 to 11 here; OPTION_AUTHENTICATION has ordinal 9 but code 11.
     */
    OPTION_AUTHENTICATION (11),
    OPTION_UNICAST (12),
    OPTION_STATUS_CODE (13),
    OPTION_RAPID_COMMIT (14),
    OPTION_USER_CLASS (15),
    OPTION_VENDOR_CLASS (16),
    OPTION_VENDOR_OPT (17),
    OPTION_INTERFACE_ID (18),
    OPTION_RECONFIG_MSG (19),
    OPTION_RECONFIG_ACCEPT (20),
    /**
     * The codes jump from 20 to 25 here; OPTION_IAPREFIX_DELEGATION has ordinal 19 but code 25.
     */
    OPTION_IAPREFIX_DELEGATION (25),
    OPTION_IAPREFIX (26);

    protected int intValue;
    private DHCPv6OptionCode(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Unlisted codes return null, including the gaps: fromIntValue(10) and fromIntValue(22) both
     * give null, while fromIntValue(26) gives OPTION_IAPREFIX.
     */
    public static DHCPv6OptionCode fromIntValue(int value) {
        switch(value) {
            case 1: return OPTION_CLIENT_ID;
            case 2: return OPTION_SERVER_ID;
            case 3: return OPTION_IANA;
            case 4: return OPTION_IATA;
            case 5: return OPTION_IAADDRESS;
            case 6: return OPTION_ORO;
            case 7: return OPTION_PREFERENCE;
            case 8: return OPTION_ELAPSED_TIME;
            case 9: return OPTION_RELAY_MESSAGE;
            case 11: return OPTION_AUTHENTICATION;
            case 12: return OPTION_UNICAST;
            case 13: return OPTION_STATUS_CODE;
            case 14: return OPTION_RAPID_COMMIT;
            case 15: return OPTION_USER_CLASS;
            case 16: return OPTION_VENDOR_CLASS;
            case 17: return OPTION_VENDOR_OPT;
            case 18: return OPTION_INTERFACE_ID;
            case 19: return OPTION_RECONFIG_MSG;
            case 20: return OPTION_RECONFIG_ACCEPT;
            case 25: return OPTION_IAPREFIX_DELEGATION;
            case 26: return OPTION_IAPREFIX;
        }
        return null;
    }
}

/*
 * Maps four client states to codes 1 to 4, so each code is ordinal() plus one.
 */
package bellador.generated.enums;

public enum DHCPv6ClientState {
    CLIENT_STATE_SEND_SOLICIT (1),
    CLIENT_STATE_RECEIVE_ADVERTISE (2),
    CLIENT_STATE_SEND_REQUEST (3),
    CLIENT_STATE_RECEIVE_REPLY (4);

    protected int intValue;
    private DHCPv6ClientState(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Code 0 is not mapped and returns null, as does any value above 4; fromIntValue(1) returns
     * CLIENT_STATE_SEND_SOLICIT.
     */
    public static DHCPv6ClientState fromIntValue(int value) {
        switch(value) {
            case 1: return CLIENT_STATE_SEND_SOLICIT;
            case 2: return CLIENT_STATE_RECEIVE_ADVERTISE;
            case 3: return CLIENT_STATE_SEND_REQUEST;
            case 4: return CLIENT_STATE_RECEIVE_REPLY;
        }
        return null;
    }
}

/*
 * Maps each ACL port operator constant to a fixed integer code from 0 to 5 and back; getIntValue
 * gives a constant's code, and fromIntValue reverses it with a switch.
 */
package bellador.generated.enums;

public enum ACLPortOperator {
    ACL_PORT_OPERATOR_NULL (0),
    ACL_PORT_OPERATOR_EQ (1),
    ACL_PORT_OPERATOR_LT (2),
    ACL_PORT_OPERATOR_GT (3),
    ACL_PORT_OPERATOR_NEQ (4),
    ACL_PORT_OPERATOR_RANGE (5);

    protected int intValue;
    private ACLPortOperator(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Any code outside 0 to 5 returns null, so callers must check for null; fromIntValue(3)
     * returns ACL_PORT_OPERATOR_GT.
     */
    public static ACLPortOperator fromIntValue(int value) {
        switch(value) {
            case 0: return ACL_PORT_OPERATOR_NULL;
            case 1: return ACL_PORT_OPERATOR_EQ;
            case 2: return ACL_PORT_OPERATOR_LT;
            case 3: return ACL_PORT_OPERATOR_GT;
            case 4: return ACL_PORT_OPERATOR_NEQ;
            case 5: return ACL_PORT_OPERATOR_RANGE;
        }
        return null;
    }
}

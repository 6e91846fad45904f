/*
 * Maps eight comparator classes to codes 0 to 7 in declaration order; COMP_CLASS_ALL is a constant
 * of its own with code 7, converted like the rest.
 */
package bellador.generated.enums;

public enum ComparatorClass {
    COMP_CLASS_IP (0),
    COMP_CLASS_ROUTING (1),
    COMP_CLASS_ACL (2),
    COMP_CLASS_NAT (3),
    COMP_CLASS_PHYSICAL (4),
    COMP_CLASS_SWITCHING (5),
    COMP_CLASS_CONNECTIVITY (6),
    COMP_CLASS_ALL (7);

    /**
     * Set by the private constructor from the value in each constant's declaration; getIntValue
     * returns it.
     */
    protected int intValue;
    private ComparatorClass(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Returns null for codes outside 0 to 7; fromIntValue(6) returns COMP_CLASS_CONNECTIVITY.
     */
    public static ComparatorClass fromIntValue(int value) {
        switch(value) {
            case 0: return COMP_CLASS_IP;
            case 1: return COMP_CLASS_ROUTING;
            case 2: return COMP_CLASS_ACL;
            case 3: return COMP_CLASS_NAT;
            case 4: return COMP_CLASS_PHYSICAL;
            case 5: return COMP_CLASS_SWITCHING;
            case 6: return COMP_CLASS_CONNECTIVITY;
            case 7: return COMP_CLASS_ALL;
        }
        return null;
    }
}

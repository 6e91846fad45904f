/*
 * Maps int codes to constants and back; the sole constant, UNKNOWN, has code 0.
 */
package bellador.generated.enums;

public enum OSPFNeighborState {
    UNKNOWN (0);

    protected int intValue;
    private OSPFNeighborState(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Callers must handle null: any code but 0, e.g. 8, yields it.
     */
    public static OSPFNeighborState fromIntValue(int value) {
        switch(value) {
            case 0: return UNKNOWN;
        }
        return null;
    }
}

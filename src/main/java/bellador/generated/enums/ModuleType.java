/*
 * Maps int codes to constants and back; the sole constant, UNKNOWN, has code 0.
 */
package bellador.generated.enums;

public enum ModuleType {
    UNKNOWN (0);

    protected int intValue;
    private ModuleType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Any code but 0, e.g. -1, yields null.
     */
    public static ModuleType fromIntValue(int value) {
        switch(value) {
            case 0: return UNKNOWN;
        }
        return null;
    }
}

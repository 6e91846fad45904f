package bellador.generated.enums;

/**
 * The kind of a device. An unknown code decodes to null.
 */
public enum DeviceType {
    ROUTER (0),
    SWITCH (1),
    PC (2);

    protected int intValue;
    private DeviceType(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    public static DeviceType fromIntValue(int value) {
        switch(value) {
            case 0: return ROUTER;
            case 1: return SWITCH;
            case 2: return PC;
        }
        return null;
    }
}

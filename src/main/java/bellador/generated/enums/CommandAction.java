/*
 * Maps four command actions to codes 0 to 3 and back; getIntValue gives the code for a constant.
 */
package bellador.generated.enums;

public enum CommandAction {
    COMMAND_EXECUTE (0),
    COMMAND_LIST_HELP (1),
    COMMAND_FULL_HELP (2),
    COMMAND_COMPLETE (3);

    protected int intValue;
    private CommandAction(int intValue) { this.intValue = intValue; }
    public int getIntValue() { return this.intValue; }

    /**
     * Codes outside 0 to 3 return null; fromIntValue(2) returns COMMAND_FULL_HELP.
     */
    public static CommandAction fromIntValue(int value) {
        switch(value) {
            case 0: return COMMAND_EXECUTE;
            case 1: return COMMAND_LIST_HELP;
            case 2: return COMMAND_FULL_HELP;
            case 3: return COMMAND_COMPLETE;
        }
        return null;
    }
}

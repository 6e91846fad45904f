/*
 * Part of the simulator stand-in (see Simulator): the assessment items of an activity, read from
 * the user's network or from the answer network. An item is named Network:DEVICE:ITEM, the device
 * by the name it was made with.
 */
package stubs.sim;

public class AssessmentModelScriptInterface extends Remote {
    private final Network user;

    private final Network answer;

    AssessmentModelScriptInterface(Network user, Network answer) {
        super("AssessmentModelScriptInterface");
        this.user = user;
        this.answer = answer;
    }

    /**
     * The item's value in the "user" or the "answer" network; null when that network has no such
     * item.
     */
    public String getAssessmentItemValue(String set, String item) {
        Network network = set.equals("user") ? user : set.equals("answer") ? answer : null;
        String[] path = item.split(":");
        Device device = (network == null || path.length != 3 || !path[0].equals("Network")) ? null : network.getDeviceLabelled(path[1]);
        return device == null ? null : device.getItemValue(path[2]);
    }
}

/*
 * Part of the simulator stand-in (see Simulator): an open activity. Its file is a script, which
 * is run in the activity's script engine when the file is opened: it defines PROFICIENCY_MODEL
 * and may set INSTRUCTIONS, the instruction pages, and ANSWER, the commands, each a device, a
 * mode and a command, that make the answer network from the starting network.
 */
package stubs.sim;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityFile extends NetworkFile {
    private final String scriptID;

    private final Network answer = new Network();

    private final ActivityScriptEngine scriptEngine;

    ActivityFile(byte[] bytes, String name, Network user) {
        super("ActivityFile", bytes);
        scriptID = name;
        scriptEngine = new ActivityScriptEngine(user, answer);
        scriptEngine.evaluate(new String(bytes, StandardCharsets.UTF_8), name);
        for(List<String> command : scriptEngine.<List<String>>getList("ANSWER")) {
            answer.getDeviceLabelled(command.get(0)).enterCommand(command.get(1), command.get(2));
        }
    }

    public ActivityScriptEngine getActivityScriptEngine() {
        return scriptEngine;
    }

    /**
     * The activity has one script, its file.
     */
    public List<String> getScriptIDs() {
        return Collections.singletonList(scriptID);
    }

    /**
     * The stand-in keeps no script data stores.
     */
    public List<String> getScriptDataStoreIDs() {
        return new ArrayList<String>();
    }

    public List<String> getInstructionPages() {
        return scriptEngine.getList("INSTRUCTIONS");
    }
}

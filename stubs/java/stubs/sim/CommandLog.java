/*
 * Part of the simulator stand-in (see Simulator): the log of every command entered at a device's
 * command line, oldest first.
 */
package stubs.sim;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommandLog extends Remote {
    private final List<Entry> entries = new ArrayList<Entry>();

    CommandLog() {
        super("CommandLog");
    }

    void add(String deviceName, String prompt, String command) {
        entries.add(new Entry(deviceName, prompt, command));
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryAt(int index) {
        return entries.get(index);
    }

    /**
     * One command, with the device's time when it was entered.
     */
    public static class Entry extends Remote {
        private final String deviceTime = new SimpleDateFormat("HH:mm:ss.SSS z EEE MMM d yyyy", Locale.US).format(new Date());

        private final String deviceName;

        private final String prompt;

        private final String command;

        Entry(String deviceName, String prompt, String command) {
            super("CommandLogEntry");
            this.deviceName = deviceName;
            this.prompt = prompt;
            this.command = command;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getCommand() {
            return command;
        }
    }
}

/*
 * Stores command output per device in a two-level map from device name to command to text;
 * LinkedHashMap keeps both levels in insertion order. setConfiguration creates a device's inner
 * map on first use. Writing nests one configuration element per command inside one device element
 * per device, and reading replays each device and command pair through setConfiguration.
 */
package pse.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The output of command line commands, such as "show run", per device, in the order they were
 * set.
 */
public class NetworkConfiguration extends CommonObject {

    @Override
    public String getElementName() {
        return "network-configuration";
    }

    @Override
    public boolean hasChildren() {
        return !devices.isEmpty();
    }

    public Iterable<String> getDeviceNames() {
        return devices.keySet();
    }

    /**
     * @return a copy, which the caller may sort
     */
    public List<String> getConfigurationCommands(String deviceName) {
        // The device must already have a configuration set; for an unknown name, devices.get
        // returns null and this throws NullPointerException.
        return new ArrayList<String>(devices.get(deviceName).keySet());
    }

    public String getConfiguration(String deviceName, String command) {
        // Carries the same precondition on deviceName; a known device with an unknown command
        // gives null.
        return devices.get(deviceName).get(command);
    }

    public void setConfiguration(String deviceName, String command, String configuration) {
        Map<String, String> commands = devices.get(deviceName);
        if (commands == null) {
            commands = new LinkedHashMap<String, String>();
            devices.put(deviceName, commands);
        }
        // Setting a command that already exists replaces its text but keeps its original position,
        // because LinkedHashMap ordering ignores re-insertion.
        commands.put(command, configuration);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        for (Map.Entry<String, Map<String, String>> device : devices.entrySet()) {
            // Each openElement here pairs with the closeElement after the inner loop, and each
            // command's output is written as CDATA.
            writer.openElement("device", "name", device.getKey());
            for (Map.Entry<String, String> command : device.getValue().entrySet()) {
                writer.openElement("configuration", "command", command.getKey());
                writer.addCData(command.getValue());
                writer.closeElement();
            }
            writer.closeElement();
        }
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        for (Node device : XmlUtils.getChildren(node, "device")) {
            for (Node command : XmlUtils.getChildren(device, "configuration")) {
                // The output is trimmed on reading, so leading and trailing whitespace in the
                // stored text does not survive a round trip.
                setConfiguration(XmlUtils.getAttribute(device, "name"), XmlUtils.getAttribute(command, "command"),
                        XmlUtils.getTransitiveText(command).trim());
            }
        }
    }

    protected Map<String, Map<String, String>> devices = new LinkedHashMap<String, Map<String, String>>();
}

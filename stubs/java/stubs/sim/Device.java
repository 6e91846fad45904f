/*
 * Part of the simulator stand-in (see Simulator): a device with its ports, power, routing table and
 * a command line with user, enable, global, interface and console line configuration modes, whose
 * commands go to the command log. A new name or power is pushed to the clients subscribed to it.
 */
package stubs.sim;

import apicore.message.IPAddress;
import apicore.message.MACAddress;
import apicore.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class Device extends Remote {
    static final int STATUS_OK = 0;

    static final int STATUS_INVALID = 2;

    private static int devicesMade;

    private String name;

    /**
     * The name the device was made with, which assessment items name it by.
     */
    final String label;

    private String secret;

    private String consolePassword;

    private final String model;

    private final int type;

    private boolean power = true;

    private final MACAddress bia = new MACAddress(new byte[] {0, 1, 0x42, 0, 0, (byte) ++devicesMade});

    final List<Port> ports = new ArrayList<Port>();

    private final RoutingProcess routingProcess = new RoutingProcess();

    /**
     * The command line mode, and the port that interface mode configures.
     */
    private String mode = "user";

    private Port port;

    CommandLog commandLog;

    Subscriptions subscriptions;

    Device(String className, String name, String model, int type, String portClassName, String... portNames) {
        super(className);
        this.name = name;
        this.label = name;
        this.model = model;
        this.type = type;
        for(String portName : portNames) {
            ports.add(new Port(portClassName, this, portName));
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String oldName = this.name;
        this.name = name;
        subscriptions.push(this, "Device", "nameChanged", name, oldName);
    }

    public String getModel() {
        return model;
    }

    public int getType() {
        return type;
    }

    public boolean getPower() {
        return power;
    }

    public void setPower(boolean power) {
        this.power = power;
        subscriptions.push(this, "Device", "powerChanged", power);
    }

    public MACAddress getBia() {
        return bia;
    }

    public int getPortCount() {
        return ports.size();
    }

    public Port getPortAt(int index) {
        return ports.get(index);
    }

    public Port getPort(String name) {
        for(Port p : ports) {
            if(p.name.equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    public RoutingProcess getProcess(String name) {
        return name.equalsIgnoreCase("RoutingProcess") ? routingProcess : null;
    }

    /**
     * Run a command in the given mode, which stays the mode unless the command changes it. The
     * reply is the status code and the output.
     */
    public Pair<Integer, String> enterCommand(String mode, String command) {
        commandLog.add(name, name + prompt(mode), command);
        this.mode = mode;
        String[] words = command.trim().split("\\s+");
        Port named = portNamed(words[words.length - 1]);
        String output = "";
        if(mode.equals("user") && is(words, 1, "enable")) {
            this.mode = "enable";
        }
        else if(mode.equals("enable") && is(words, 2, "configure", "terminal")) {
            this.mode = "global";
        }
        else if(mode.equals("enable") && is(words, 2, "show", "running-config")) {
            output = runningConfig();
        }
        else if(mode.equals("enable") && is(words, 1, "disable")) {
            this.mode = "user";
        }
        else if(mode.equals("global") && is(words, 2, "hostname")) {
            setName(words[1]);
        }
        else if(mode.equals("global") && is(words, 3, "enable", "secret")) {
            secret = words[2];
        }
        else if(mode.equals("global") && is(words, 3, "line", "console") && words[2].equals("0")) {
            this.mode = "line";
        }
        else if(mode.equals("line") && is(words, 2, "password")) {
            consolePassword = words[1];
        }
        else if(mode.equals("global") && is(words, 2, "interface") && named != null) {
            port = named;
            this.mode = "interface";
        }
        else if(mode.equals("interface") && is(words, 4, "ip", "address")) {
            port.setIpSubnetMask(new IPAddress(words[2]), new IPAddress(words[3]));
        }
        else if(mode.equals("interface") && is(words, 2, "mac-address")) {
            port.setMacAddress(new MACAddress(words[1]));
        }
        else if((mode.equals("interface") || mode.equals("line")) && is(words, 1, "exit")) {
            this.mode = "global";
        }
        else if((mode.equals("global") || mode.equals("interface") || mode.equals("line")) && is(words, 1, "exit", "end")) {
            this.mode = "enable";
        }
        else {
            return new Pair<Integer, String>(STATUS_INVALID, "% Invalid input detected at '^' marker.");
        }
        return new Pair<Integer, String>(STATUS_OK, output);
    }

    /**
     * What follows the device's name in the prompt of a mode.
     */
    private static String prompt(String mode) {
        switch(mode) {
            case "enable":
                return "#";
            case "global":
                return "(config)#";
            case "interface":
                return "(config-if)#";
            case "line":
                return "(config-line)#";
            default:
                return ">";
        }
    }

    /**
     * Whether the command has the given number of words and its first words abbreviate the
     * keywords; with one word and several keywords, whether it abbreviates any of them.
     */
    private static boolean is(String[] words, int count, String... keywords) {
        if(words.length != count) {
            return false;
        }
        if(count == 1) {
            for(String keyword : keywords) {
                if(keyword.startsWith(words[0].toLowerCase())) {
                    return true;
                }
            }
            return false;
        }
        for(int i = 0; i < keywords.length; ++i) {
            if(!keywords[i].startsWith(words[i].toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The port a name such as fa0/1 abbreviates: its letters start the port's letters and its
     * number is the port's number.
     */
    private Port portNamed(String text) {
        String letters = text.replaceAll("[^A-Za-z].*", "").toLowerCase();
        for(Port p : ports) {
            String portLetters = p.name.replaceAll("[^A-Za-z].*", "").toLowerCase();
            if(!letters.isEmpty() && portLetters.startsWith(letters)
               && p.name.substring(portLetters.length()).equals(text.substring(letters.length()))) {
                return p;
            }
        }
        return null;
    }

    private String runningConfig() {
        StringBuilder config = new StringBuilder("!\nhostname " + name + "\n!\n");
        if(secret != null) {
            config.append("enable secret ").append(secret).append("\n!\n");
        }
        for(Port p : ports) {
            config.append("interface ").append(p.name).append('\n');
            config.append(p.ip == null ? " no ip address\n" : " ip address " + p.ip + " " + p.mask + "\n");
            config.append("!\n");
        }
        if(consolePassword != null) {
            config.append("line con 0\n password ").append(consolePassword).append("\n!\n");
        }
        return config.append("end\n").toString();
    }

    /**
     * The value of one of the device's assessment items, or null for an item it does not have.
     */
    String getItemValue(String item) {
        switch(item) {
            case "Host Name":
                return name;
            case "Enable Secret":
                return secret;
            case "Console Password":
                return consolePassword;
            default:
                return null;
        }
    }

    /**
     * The device's routing process: its table holds the networks of its addressed ports.
     */
    public class RoutingProcess extends Remote {
        RoutingProcess() {
            super("RoutingProcess");
        }

        public Record getRoutingTable() {
            List<Record> routes = new ArrayList<Record>();
            for(Port p : ports) {
                if(p.ip != null) {
                    routes.add(new Record("RoutingEntry", p.network(), p.mask, new IPAddress("0.0.0.0"), p.name));
                }
            }
            return new Record("RoutingTable", routes);
        }
    }
}

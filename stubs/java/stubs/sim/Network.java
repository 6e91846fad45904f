/*
 * Part of the simulator stand-in (see Simulator): its network, a router, a switch and a PC, the
 * router and the PC cabled to the switch, with the log of the commands entered at them and the
 * clients' subscriptions to their events.
 */
package stubs.sim;

import apicore.message.IPAddress;

import java.util.ArrayList;
import java.util.List;

public class Network extends Remote {
    /**
     * The root object that the first call of every message is made on.
     */
    public static class Root {
        private final Network network = new Network();

        final AppWindow appWindow = new AppWindow(network);

        public Network network() {
            return network;
        }

        public AppWindow appWindow() {
            return appWindow;
        }

        public CommandLog commandLog() {
            return network.commandLog;
        }
    }

    final List<Device> devices = new ArrayList<Device>();

    final CommandLog commandLog = new CommandLog();

    final Subscriptions subscriptions = new Subscriptions();

    /**
     * A router, a switch and a PC: the network at the start, which an activity's answer network
     * starts from as well.
     */
    Network() {
        super("Network");
        Device router = add(new Device("Router", "Router0", "2811", 0, "RouterPort", "FastEthernet0/0", "FastEthernet0/1"));
        Device sw = add(new Device("CiscoDevice", "Switch0", "2960-24TT", 1, "SwitchPort", "FastEthernet0/1", "FastEthernet0/2", "FastEthernet0/3"));
        Device pc = add(new Device("Device", "PC0", "PC-PT", 2, "HostPort", "FastEthernet0"));
        router.getPortAt(0).setIpSubnetMask(new IPAddress("192.168.1.1"), new IPAddress("255.255.255.0"));
        router.getPortAt(1).setIpSubnetMask(new IPAddress("10.0.0.1"), new IPAddress("255.0.0.0"));
        pc.getPortAt(0).setIpSubnetMask(new IPAddress("192.168.1.10"), new IPAddress("255.255.255.0"));
        new Cable(router.getPortAt(0), sw.getPortAt(0));
        new Cable(pc.getPortAt(0), sw.getPortAt(1));
    }

    private Device add(Device device) {
        device.commandLog = commandLog;
        device.subscriptions = subscriptions;
        devices.add(device);
        return device;
    }

    public int getDeviceCount() {
        return devices.size();
    }

    public Device getDeviceAt(int index) {
        return devices.get(index);
    }

    public Device getDevice(String name) {
        for(Device device : devices) {
            if(device.getName().equals(name)) {
                return device;
            }
        }
        return null;
    }

    /**
     * The device made under the name, whatever it is called now.
     */
    Device getDeviceLabelled(String label) {
        for(Device device : devices) {
            if(device.label.equals(label)) {
                return device;
            }
        }
        return null;
    }
}

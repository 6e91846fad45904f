/*
 * Part of the simulator stand-in (see Simulator): the window's workspace with its logical view,
 * where a link made between two free ports is pushed to the clients subscribed to it.
 */
package stubs.sim;

public class Workspace extends Remote {
    private final LogicalWorkspace logicalWorkspace;

    Workspace(Network network) {
        super("Workspace");
        logicalWorkspace = new LogicalWorkspace(network);
    }

    public LogicalWorkspace getLogicalWorkspace() {
        return logicalWorkspace;
    }

    public static class LogicalWorkspace extends Remote {
        private final Network network;

        LogicalWorkspace(Network network) {
            super("LogicalWorkspace");
            this.network = network;
        }

        /**
         * Cable the named ports, unless one is missing or already cabled.
         */
        public boolean createLink(String deviceName1, String portName1, String deviceName2, String portName2, int cableType) {
            Device device1 = network.getDevice(deviceName1);
            Device device2 = network.getDevice(deviceName2);
            Port port1 = device1 == null ? null : device1.getPort(portName1);
            Port port2 = device2 == null ? null : device2.getPort(portName2);
            if(port1 == null || port2 == null || port1.link != null || port2.link != null) {
                return false;
            }
            new Cable(port1, port2);
            network.subscriptions.push(this, "LogicalWorkspace", "linkCreated", deviceName1, portName1, deviceName2, portName2, cableType);
            return true;
        }
    }
}

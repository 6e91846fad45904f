/*
 * Part of the simulator stand-in (see Simulator): a cable between two ports.
 */
package stubs.sim;

public class Cable extends Remote {
    private final Port port1;

    private final Port port2;

    Cable(Port port1, Port port2) {
        super("Cable");
        this.port1 = port1;
        this.port2 = port2;
        port1.link = this;
        port2.link = this;
    }

    public Port getPort1() {
        return port1;
    }

    public Port getPort2() {
        return port2;
    }

    /**
     * The port at the other end from the named port of the named device.
     */
    public Port getOtherPort(String deviceName, String portName) {
        if(port1.device.getName().equals(deviceName) && port1.name.equals(portName)) {
            return port2;
        }
        if(port2.device.getName().equals(deviceName) && port2.name.equals(portName)) {
            return port1;
        }
        return null;
    }
}

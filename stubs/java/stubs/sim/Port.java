/*
 * Part of the simulator stand-in (see Simulator): a port of a device, with its address and the
 * cable plugged into it.
 */
package stubs.sim;

import apicore.message.IPAddress;

public class Port extends Remote {
    final Device device;

    final String name;

    IPAddress ip;

    IPAddress mask;

    Cable link;

    Port(String className, Device device, String name) {
        super(className);
        this.device = device;
        this.name = name;
    }

    public IPAddress getIpAddress() {
        return ip;
    }

    public IPAddress getSubnetMask() {
        return mask;
    }

    public void setIpSubnetMask(IPAddress ip, IPAddress mask) {
        this.ip = ip;
        this.mask = mask;
    }

    public Cable getLink() {
        return link;
    }

    /**
     * The network the port's address is in.
     */
    IPAddress network() {
        byte[] address = ip.getBytes().clone();
        for(int i = 0; i < address.length; ++i) {
            address[i] &= mask.getBytes()[i];
        }
        return new IPAddress(address);
    }
}

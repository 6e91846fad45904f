/*
 * Part of the simulator stand-in (see Simulator): a port of a device, with its addresses and the
 * cable plugged into it. A new address is pushed to the clients subscribed to it.
 */
package stubs.sim;

import apicore.message.IPAddress;
import apicore.message.MACAddress;

public class Port extends Remote {
    private static int portsMade;

    final Device device;

    final String name;

    IPAddress ip;

    IPAddress mask;

    private MACAddress mac = new MACAddress(new byte[] {0, 0x0A, 0x41, 0, 0, (byte) ++portsMade});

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
        IPAddress oldIp = this.ip;
        IPAddress oldMask = this.mask;
        this.ip = ip;
        this.mask = mask;
        device.subscriptions.push(this, "HostPort", "ipChanged", ip, mask, oldIp, oldMask);
    }

    void setMacAddress(MACAddress mac) {
        MACAddress oldMac = this.mac;
        this.mac = mac;
        device.subscriptions.push(this, "Port", "macChanged", mac, oldMac);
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

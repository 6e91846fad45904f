package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * One route of a routing table: the network it reaches, the next hop and the port it leaves by.
 */
public class RoutingEntry extends IPCData
{
    protected IPAddress network;
    protected IPAddress subnetMask;
    protected IPAddress nextHop;
    protected String port;

    public RoutingEntry(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    public IPAddress getNetwork()
    {
        return network;
    }

    public IPAddress getSubnetMask()
    {
        return subnetMask;
    }

    /**
     * 0.0.0.0 for a directly connected network.
     */
    public IPAddress getNextHop()
    {
        return nextHop;
    }

    public String getPort()
    {
        return port;
    }

    @Override
    public void read(EncodedBuffer buf)
    {
        network = readIPAddress(buf);
        subnetMask = readIPAddress(buf);
        nextHop = readIPAddress(buf);
        port = readString(buf);
    }
}

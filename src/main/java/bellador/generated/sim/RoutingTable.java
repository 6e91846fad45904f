package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The routing table of a device: its routes, each a RoutingEntry or one of its subclasses.
 */
public class RoutingTable extends IPCData
{
    protected List<RoutingEntry> entries;

    public RoutingTable(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    public List<RoutingEntry> getEntries()
    {
        return entries;
    }

    @Override
    public void read(EncodedBuffer buf)
    {
        entries = new ArrayList<RoutingEntry>();
        for (Object o : readVector(buf))
            entries.add((RoutingEntry) o);
    }
}

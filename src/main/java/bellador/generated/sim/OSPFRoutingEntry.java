package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * A OSPFRoutingEntry record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class OSPFRoutingEntry extends RoutingEntry
{
    public OSPFRoutingEntry(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A NATv6Table record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class NATv6Table extends IPCData
{
    public NATv6Table(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

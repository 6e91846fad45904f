package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A NATv6Entry record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class NATv6Entry extends IPCData
{
    public NATv6Entry(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

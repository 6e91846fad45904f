package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A OSPFRouterLink record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class OSPFRouterLink extends IPCData
{
    public OSPFRouterLink(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

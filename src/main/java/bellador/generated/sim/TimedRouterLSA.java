package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A TimedRouterLSA record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class TimedRouterLSA extends IPCData
{
    public TimedRouterLSA(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

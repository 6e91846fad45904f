package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * A OSPFRouterLSA record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class OSPFRouterLSA extends OSPFLSA
{
    public OSPFRouterLSA(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

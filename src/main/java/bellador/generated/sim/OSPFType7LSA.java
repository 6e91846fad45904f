package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * A OSPFType7LSA record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class OSPFType7LSA extends OSPFLSA
{
    public OSPFType7LSA(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

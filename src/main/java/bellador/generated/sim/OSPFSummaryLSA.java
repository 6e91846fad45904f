package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * A OSPFSummaryLSA record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class OSPFSummaryLSA extends OSPFLSA
{
    public OSPFSummaryLSA(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

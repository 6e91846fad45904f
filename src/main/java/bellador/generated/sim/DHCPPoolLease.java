package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A DHCPPoolLease record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class DHCPPoolLease extends IPCData
{
    public DHCPPoolLease(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

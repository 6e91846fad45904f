package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A EIGRPTopologyTable record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class EIGRPTopologyTable extends IPCData
{
    public EIGRPTopologyTable(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

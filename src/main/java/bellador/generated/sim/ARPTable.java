package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A ARPTable record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class ARPTable extends IPCData
{
    public ARPTable(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

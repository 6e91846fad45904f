package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A OSPFAreaNetwork record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class OSPFAreaNetwork extends IPCData
{
    public OSPFAreaNetwork(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

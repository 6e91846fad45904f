package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A WirelessProfile record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class WirelessProfile extends IPCData
{
    public WirelessProfile(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

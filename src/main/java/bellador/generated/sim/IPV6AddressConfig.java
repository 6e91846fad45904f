package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A IPV6AddressConfig record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class IPV6AddressConfig extends IPCData
{
    public IPV6AddressConfig(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

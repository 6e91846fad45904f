package bellador.generated.sim;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * Base of the DNS resource records.
 */
public abstract class DNSResourceRecord extends IPCData
{
    public DNSResourceRecord(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }
}

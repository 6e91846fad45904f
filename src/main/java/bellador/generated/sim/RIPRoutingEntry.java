/*
 * RIP-specific RoutingEntry subclass, built from an IPCResponseFactory instead of the IPC factory
 * that process proxies take.
 */
package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * Methods of RIPRoutingEntry
 * <br><br>
 *
 */
public class RIPRoutingEntry extends RoutingEntry
{
    public RIPRoutingEntry(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

/*
 * Value type that RoutingProcess.getStaticRouteAt casts its reply to; built from an
 * IPCResponseFactory like RIPRoutingEntry.
 */
package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * Methods of StaticRoute
 * <br><br>
 *
 */
public class StaticRoute extends RoutingEntry
{
    public StaticRoute(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

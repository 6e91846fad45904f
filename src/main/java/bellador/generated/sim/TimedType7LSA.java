package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCData;
import bellador.ipc.IPCResponseFactory;

/**
 * A TimedType7LSA record of an IPC reply. Its fields are not decoded; read consumes none.
 */
public class TimedType7LSA extends IPCData
{
    public TimedType7LSA(IPCResponseFactory responseFactory)
    {
        super(responseFactory);
    }

    @Override
    public void read(EncodedBuffer buf)
    {
    }
}

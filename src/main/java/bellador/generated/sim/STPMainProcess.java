package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of STPMainProcess
 * <br><br>
 * <b>&nbsp;&nbsp;getStpProcess</b>
 * <pre>
 * 	@param  	id						instance id
 *  @return 	STPProcess					spanning tree process
 * </pre>
 *
 */
public class STPMainProcess extends Process
{
    public STPMainProcess(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * The instance comes from the factory, given this object and the id, not from a call on the
     * remote object.
     */
    public STPProcess getStpProcess(int id)
    {
        return getFactory().getStpProcess(this, id);
    }
}

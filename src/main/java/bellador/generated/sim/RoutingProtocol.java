package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of RoutingProtocol
 * <br><br>
 * <b>&nbsp;&nbsp;setAdminDistance</b>
 * <pre>
 * 	@param  	anAdminDistance				value to be set
 * </pre>
 * <b>&nbsp;&nbsp;getAdminDistance</b>
 * <pre>
 *  @return 	int					admin distance
 * </pre>
 *
 */
public class RoutingProtocol extends Process
{
    public RoutingProtocol(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * RIPProcess overrides this with the same call name. getAdminDistance reads the value back as
     * an int.
     */
    public void setAdminDistance(int anAdminDistance)
    {
        send("setAdminDistance", anAdminDistance);
    }

    public int getAdminDistance()
    {
        return getInt("getAdminDistance");
    }
}

package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of RadiusClientProcess
 * <br><br>
 * <b>&nbsp;&nbsp;removeFromServerVect</b>
 * <pre>
 * 	@param  	address					IP address of server to remove
 * </pre>
 * <b>&nbsp;&nbsp;addToServerVect</b>
 * <pre>
 * 	@param  	srvipaddr				IP address server
 * 	@param  	srvsercret				server secret
 * 	@param  	auth					Access-Request messages MUST contain an authenticator.
 * 	@param  	copyvalue				associated with the authentication key assigned to the client during provisioning.
 * </pre>
 * <b>&nbsp;&nbsp;getServerCount</b>
 * <pre>
 *  @return 	int					number of configured RADIUS servers
 * </pre>
 *
 */
public class RadiusClientProcess extends Process
{
    public RadiusClientProcess(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * Removal is keyed by server address alone.
     */
    public void removeFromServerVect(IPAddress address)
    {
        send("removeFromServerVect", address);
    }

    /**
     * Arguments go in the order address, secret, auth, copyvalue. TacacsClientProcess has the same
     * call without copyvalue.
     */
    public void addToServerVect(IPAddress srvipaddr, String srvsercret, boolean auth, int copyvalue)
    {
        send("addToServerVect", srvipaddr, srvsercret, auth, copyvalue);
    }

    public int getServerCount()
    {
        return getInt("getServerCount");
    }
}

package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of TacacsClientProcess
 * <br><br>
 * <b>&nbsp;&nbsp;removeFromServerVect</b>
 * <pre>
 * 	@param  	address					IP address of server to remove
 * </pre>
 * <b>&nbsp;&nbsp;addToServerVect</b>
 * <pre>
 * 	@param  	srvipaddr				IP address server
 * 	@param  	srvsercret				server secret
 * 	@param  	auth					Access-Request messages MUST contain an authenticator, value can be 0 (0x00) or 1 (0x01).
 *							The client sets this bit to 1 to indicate that a single-connection
 *							should be used across sessions with this TACACS+ server.  Set it to
 *							0 to indicate that this single connection should not be kept open.
 *							The default value is 0
 * </pre>
 * <b>&nbsp;&nbsp;getServerCount</b>
 * <pre>
 *  @return 	int					number of configured TACACS servers
 * </pre>
 *
 */
public class TacacsClientProcess extends Process
{
    public TacacsClientProcess(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * Removal is keyed by server address only.
     */
    public void removeFromServerVect(IPAddress address)
    {
        send("removeFromServerVect", address);
    }

    /**
     * Same arguments as RadiusClientProcess.addToServerVect minus copyvalue. auth is a boolean
     * here, not an int.
     */
    public void addToServerVect(IPAddress srvipaddr, String srvsercret, boolean auth)
    {
        send("addToServerVect", srvipaddr, srvsercret, auth);
    }

    public int getServerCount()
    {
        return getInt("getServerCount");
    }
}

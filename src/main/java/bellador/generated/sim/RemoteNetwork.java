package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of RemoteNetwork
 * <br><br>
 * <b>&nbsp;&nbsp;connect</b>
 * <pre>
 *  @return 	bool					if connected, true otherwise false
 * </pre>
 * <b>&nbsp;&nbsp;disconnect</b>
 * <pre>
 *
 * </pre>
 * <b>&nbsp;&nbsp;isConnected</b>
 * <pre>
 *  @return 	bool					if connected, true otherwise false
 * </pre>
 *
 */
public class RemoteNetwork extends Device
{
    public RemoteNetwork(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * Connecting goes through getBoolQ, while isConnected uses getBool. The port is a plain int
     * with no range check here.
     */
    public boolean connect(String aRemoteServer, int aRemotePort, String aRemoteLinkName, String aLocalLinkName)
    {
        return getBoolQ("connect", aRemoteServer, aRemotePort, aRemoteLinkName, aLocalLinkName);
    }

    /**
     * Returns nothing, so read isConnected for the resulting state.
     */
    public void disconnect()
    {
        send("disconnect");
    }

    public boolean isConnected()
    {
        return getBool("isConnected");
    }
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of STPProcess
 * <br><br>
 * <b>&nbsp;&nbsp;getSwitchPriority</b>
 * <pre>
 *  @return 	int					switch priority
 * </pre>
 * <b>&nbsp;&nbsp;getRootBridgeId</b>
 * <pre>
 *  @return 	string					root bridge ID
 * </pre>
 * <b>&nbsp;&nbsp;getPortCount</b>
 * <pre>
 *  @return 	int					get number of ports configured
 * </pre>
 * <b>&nbsp;&nbsp;isRootBridge</b>
 * <pre>
 *  @return 	bool					whether switch is root bridge
 * </pre>
 * <b>&nbsp;&nbsp;getSwitchId</b>
 * <pre>
 *  @return 	string					switch ID
 * </pre>
 * <b>&nbsp;&nbsp;hasPort</b>
 * <pre>
 * 	@param  	intVal					interface
 *  @return 	bool					was it found
 * </pre>
 *
 */
public class STPProcess extends Process
{
    public STPProcess(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    public int getSwitchPriority()
    {
        return getInt("getSwitchPriority");
    }

    /**
     * Bridge and switch ids come back as strings cast from the reply, not as numbers.
     */
    public String getRootBridgeId()
    {
        return (String) getObject("getRootBridgeId");
    }

    public int getPortCount()
    {
        return getInt("getPortCount");
    }

    public boolean isRootBridge()
    {
        return getBool("isRootBridge");
    }

    public String getSwitchId()
    {
        return (String) getObject("getSwitchId");
    }

    /**
     * Ports are named by a string here, while getPortCount returns only a count.
     */
    public boolean hasPort(String intVal)
    {
        return getBool("hasPort", intVal);
    }
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of RoutedSwitchPort
 * <br><br>
 * <b>&nbsp;&nbsp;setSwitchPort</b>
 * <pre>
 * 	@param  	switchport				iff true labels the port as switchport
 * </pre>
 * <b>&nbsp;&nbsp;isSwitchPort</b>
 * <pre>
 *  @return 	bool					true if is switch port
 * </pre>
 *
 */
public class RoutedSwitchPort extends RouterPort
{
    /**
     * Extends RouterPort, so every routed-port call also applies to this object. The two calls
     * below set and read the switchport flag.
     */
    public RoutedSwitchPort(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    public void setSwitchPort(boolean switchport)
    {
        send("setSwitchPort", switchport);
    }

    public boolean isSwitchPort()
    {
        return getBool("isSwitchPort");
    }
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of SyslogServer
 * <br><br>
 * <b>&nbsp;&nbsp;setEnable</b>
 * <pre>
 * 	@param  	enable					set enable
 * </pre>
 * <b>&nbsp;&nbsp;isEnabled</b>
 * <pre>
 *  @return 	bool					true if enabled
 * </pre>
 * <b>&nbsp;&nbsp;setPortNumber</b>
 * <pre>
 * 	@param  	portNumber
 * </pre>
 * <b>&nbsp;&nbsp;getPortNumber</b>
 * <pre>
 *  @return 	short					port number
 * </pre>
 *
 */
public class SyslogServer extends Process
{
    public SyslogServer(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    public void setEnable(boolean enable)
    {
        send("setEnable", enable);
    }

    public boolean isEnabled()
    {
        return getBool("isEnabled");
    }

    /**
     * The port is a short, so 514 fits, but ports above 32767 must be cast and show up negative.
     * For example, 50000 becomes -15536.
     */
    public void setPortNumber(short portNumber)
    {
        send("setPortNumber", portNumber);
    }

    public short getPortNumber()
    {
        return getShort("getPortNumber");
    }
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of TFTPServer
 * <br><br>
 * <b>&nbsp;&nbsp;setEnabled</b>
 * <pre>
 * 	@param  	enable					enable flag
 * </pre>
 * <b>&nbsp;&nbsp;isEnabled</b>
 * <pre>
 *  @return 	bool					true if is enabled
 * </pre>
 *
 */
public class TFTPServer extends Process
{
    public TFTPServer(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * Named setEnabled, while SyslogServer's counterpart is setEnable.
     */
    public void setEnabled(boolean enable)
    {
        send("setEnabled", enable);
    }

    public boolean isEnabled()
    {
        return getBool("isEnabled");
    }
}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.SshVersion;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of SshServerProcess
 * <br><br>
 * <b>&nbsp;&nbsp;setVersion</b>
 * <pre>
 * 	@param  	version					version
 * </pre>
 * <b>&nbsp;&nbsp;getVersion</b>
 * <pre>
 *  @return 	SshVersion					ssh version
 * </pre>
 * <b>&nbsp;&nbsp;isUsernameReceived</b>
 * <pre>
 *  @return 	bool					username received?
 * </pre>
 * <b>&nbsp;&nbsp;usernameReceived</b>
 * <pre>
 * 	@param  	val					set value
 * </pre>
 * <b>&nbsp;&nbsp;setRetryAmount</b>
 * <pre>
 * 	@param  	amount					amount of retries
 * </pre>
 * <b>&nbsp;&nbsp;getRetryAmount</b>
 * <pre>
 *  @return 	int					retry amount
 * </pre>
 * <b>&nbsp;&nbsp;setAuthTimeout</b>
 * <pre>
 * 	@param  	val						timeout (sec)
 * </pre>
 * <b>&nbsp;&nbsp;getAuthTimeout</b>
 * <pre>
 *  @return 	int					auth timeout
 * </pre>
 *
 */
public class SshServerProcess extends TelnetServerProcess
{
    /**
     * Extends TelnetServerProcess, so its calls also apply to this object.
     */
    public SshServerProcess(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * The version goes out as its int value and comes back through SshVersion.fromIntValue.
     */
    public void setVersion(SshVersion version)
    {
        send("setVersion", version.getIntValue());
    }

    public SshVersion getVersion()
    {
        return SshVersion.fromIntValue(getInt("getVersion"));
    }

    public boolean isUsernameReceived()
    {
        return getBool("isUsernameReceived");
    }

    /**
     * Despite the verb name, this takes a value and is the setter paired with isUsernameReceived.
     */
    public void usernameReceived(boolean val)
    {
        send("usernameReceived", val);
    }

    /**
     * Retry amount and auth timeout are plain ints with no range check on this side.
     */
    public void setRetryAmount(int amount)
    {
        send("setRetryAmount", amount);
    }

    public int getRetryAmount()
    {
        return getInt("getRetryAmount");
    }

    public void setAuthTimeout(int val)
    {
        send("setAuthTimeout", val);
    }

    public int getAuthTimeout()
    {
        return getInt("getAuthTimeout");
    }
}

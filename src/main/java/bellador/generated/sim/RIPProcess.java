package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of RIPProcess
 * <br><br>
 * <b>&nbsp;&nbsp;setUpdateTimerInterval</b>
 * <pre>
 * 	@param  	updatefreq				update frequency
 * </pre>
 * <b>&nbsp;&nbsp;setAllRipTimerIntervals</b>
 * <pre>
 * 	@param  	updatefreq				update frequency
 * 	@param  	invalidatefreq				invalidate frequency
 * 	@param  	holdfreq				hold frequency
 * 	@param  	deletefreq				delete frequency
 * </pre>
 * <b>&nbsp;&nbsp;setTimersBasicFlag</b>
 * <pre>
 * 	@param  	theFlag					flag
 * </pre>
 * <b>&nbsp;&nbsp;setAutoSummaryFlag</b>
 * <pre>
 * 	@param  	theFlag					flag
 * </pre>
 * <b>&nbsp;&nbsp;setDefaultPassiveInterface</b>
 * <pre>
 * 	@param  	theFlag					flag
 * </pre>
 * <b>&nbsp;&nbsp;setAdminDistance</b>
 * <pre>
 * 	@param  	anAdminDistance				value to be set
 * </pre>
 * <b>&nbsp;&nbsp;addRipConfigNetwork</b>
 * <pre>
 * 	@param  	addr					network address
 * </pre>
 * <b>&nbsp;&nbsp;removeRipConfigNetwork</b>
 * <pre>
 * 	@param  	addr					net address
 * </pre>
 * <b>&nbsp;&nbsp;addRipConfigNeighbor</b>
 * <pre>
 * 	@param  	addr					ip address
 * </pre>
 * <b>&nbsp;&nbsp;removeRipConfigNeighbor</b>
 * <pre>
 * 	@param  	addr					ip address
 * </pre>
 * <b>&nbsp;&nbsp;setDebugRipDatabaseFlag</b>
 * <pre>
 * 	@param  	theFlag					flag
 * </pre>
 * <b>&nbsp;&nbsp;setDebugRipFlag</b>
 * <pre>
 * 	@param  	theFlag					flag
 * </pre>
 * <b>&nbsp;&nbsp;setDebugRipEventFlag</b>
 * <pre>
 * 	@param  	theFlag					debug flag
 * </pre>
 * <b>&nbsp;&nbsp;setDebugRipTriggerFlag</b>
 * <pre>
 * 	@param  	theFlag					turn ripTriggerUpdate debug on
 * </pre>
 * <b>&nbsp;&nbsp;setDefaultInformationOriginate</b>
 * <pre>
 * 	@param  	enable					default-information originate
 * </pre>
 *
 */
public class RIPProcess extends RoutingProtocol
{
    public RIPProcess(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * The interval is a long and is sent as given.
     */
    public void setUpdateTimerInterval(long theInterval)
    {
        send("setUpdateTimerInterval", theInterval);
    }

    /**
     * All four timers go in one call, in the order update, invalidate, hold, delete. All four are
     * long, so swapped arguments still compile and set the wrong timers.
     */
    public void setAllRipTimerIntervals(long updatefreq, long invalidatefreq, long holdfreq, long deletefreq)
    {
        send("setAllRipTimerIntervals", updatefreq, invalidatefreq, holdfreq, deletefreq);
    }

    public void setTimersBasicFlag(boolean theFlag)
    {
        send("setTimersBasicFlag", theFlag);
    }

    public void setAutoSummaryFlag(boolean theFlag)
    {
        send("setAutoSummaryFlag", theFlag);
    }

    /**
     * This is the process-wide passive default. RouterPort.setRipPassive is a separate per-port
     * call.
     */
    public void setDefaultPassiveInterface(boolean theFlag)
    {
        send("setDefaultPassiveInterface", theFlag);
    }

    /**
     * Same call name and argument as RoutingProtocol.setAdminDistance, so callers get the same
     * call through either type.
     */
    @Override
    public void setAdminDistance(int anAdminDistance)
    {
        send("setAdminDistance", anAdminDistance);
    }

    /**
     * The network and neighbor calls each take a single IPAddress and pass it on. Add and remove
     * are separate calls, not a toggle.
     */
    public void addRipConfigNetwork(IPAddress addr)
    {
        send("addRipConfigNetwork", addr);
    }

    public void removeRipConfigNetwork(IPAddress addr)
    {
        send("removeRipConfigNetwork", addr);
    }

    public void addRipConfigNeighbor(IPAddress addr)
    {
        send("addRipConfigNeighbor", addr);
    }

    public void removeRipConfigNeighbor(IPAddress addr)
    {
        send("removeRipConfigNeighbor", addr);
    }

    /**
     * Each debug flag has its own call name and takes a single boolean.
     */
    public void setDebugRipDatabaseFlag(boolean theFlag)
    {
        send("setDebugRipDatabaseFlag", theFlag);
    }

    public void setDebugRipFlag(boolean theFlag)
    {
        send("setDebugRipFlag", theFlag);
    }

    public void setDebugRipEventFlag(boolean theFlag)
    {
        send("setDebugRipEventFlag", theFlag);
    }

    public void setDebugRipTriggerFlag(boolean theFlag)
    {
        send("setDebugRipTriggerFlag", theFlag);
    }

    public void setDefaultInformationOriginate(boolean enable)
    {
        send("setDefaultInformationOriginate", enable);
    }
}

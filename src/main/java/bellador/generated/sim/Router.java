package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of Router
 * <br><br>
 * <b>&nbsp;&nbsp;addSubInt</b>
 * <pre>
 * 	@param  	portTypeAndName				.. port type and name
 * 	@param  	subIntNum				.. number of subinterface
 *  @return 	bool					true if subinterface successfully added
 * </pre>
 * <b>&nbsp;&nbsp;removeSubInt</b>
 * <pre>
 * 	@param  	portTypeAndName				.. port type and name
 *  @return 	bool					true if subinterface successfully removed
 * </pre>
 * <b>&nbsp;&nbsp;changePortEncapsulation</b>
 * <pre>
 * 	@param  	portTypeAndName				.. port type and name
 * 	@param  	portEncapsulationStr			new encapsulation
 *  @return 	bool					true if encapsulation successfully changed
 * </pre>
 * <b>&nbsp;&nbsp;addUserPass</b>
 * <pre>
 * 	@param  	username				.. username
 * 	@param  	password				.. password
 * 	@param  	privilege				.. privilege of user
 * </pre>
 * <b>&nbsp;&nbsp;removeUserPass</b>
 * <pre>
 * 	@param  	username				.. username
 * </pre>
 * <b>&nbsp;&nbsp;getUserPass</b>
 * <pre>
 * 	@param  	username				.. username
 *  @return 	string					password of user
 * </pre>
 * <b>&nbsp;&nbsp;getUserPassCount</b>
 * <pre>
 *  @return 	int					count
 * </pre>
 * <b>&nbsp;&nbsp;getClassMapManager</b>
 * <pre>
 *  @return 	PbrManager					class maps
 * </pre>
 * <b>&nbsp;&nbsp;getPolicyMapManager</b>
 * <pre>
 *  @return 	PmapManager					policy maps
 * </pre>
 *
 */
public class Router extends CiscoDevice
{
    public Router(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * The subinterface number is sent apart from the port name. removeSubInt takes only
     * portTypeAndName.
     */
    public boolean addSubInt(String portTypeAndName, int subIntNum)
    {
        return getBool("addSubInt", portTypeAndName, subIntNum);
    }

    public boolean removeSubInt(String portTypeAndName)
    {
        return getBool("removeSubInt", portTypeAndName);
    }

    public boolean changePortEncapsulation(String portTypeAndName, String portEncapsulationStr)
    {
        return getBool("changePortEncapsulation", portTypeAndName, portEncapsulationStr);
    }

    /**
     * Username, password and privilege are sent as given, in that order.
     */
    public void addUserPass(String username, String password, int privilege)
    {
        send("addUserPass", username, password, privilege);
    }

    public void removeUserPass(String username)
    {
        send("removeUserPass", username);
    }

    /**
     * The reply is cast to String, so a reply of another type throws ClassCastException.
     */
    public String getUserPass(String username)
    {
        return (String) getObject("getUserPass", username);
    }

    public int getUserPassCount()
    {
        return getInt("getUserPassCount");
    }

    /**
     * Both managers come from the factory with this router passed in, not from a call on the
     * remote object.
     */
    public ClassMapManager getClassMapManager()
    {
        return getFactory().getClassMapManager(this);
    }

    public PolicyMapManager getPolicyMapManager()
    {
        return getFactory().getPolicyMapManager(this);
    }
}

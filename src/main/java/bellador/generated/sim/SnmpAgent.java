package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;
import apicore.util.Pair;

import bellador.generated.enums.Access;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of SnmpAgent
 * <br><br>
 * <b>&nbsp;&nbsp;getCommunity</b>
 * <pre>
 * 	@param  	commName				.. name of community
 *  @return 	pair					name of community and its access
 * </pre>
 * <b>&nbsp;&nbsp;getCommunityAt</b>
 * <pre>
 * 	@param  	i						.. index
 *
 *  @return 	pair					name of community and its access
 * </pre>
 * <b>&nbsp;&nbsp;removeCommunity</b>
 * <pre>
 * 	@param  	commName				.. name of community
 *  @return 	bool					true if was removed
 * </pre>
 * <b>&nbsp;&nbsp;addCommunity</b>
 * <pre>
 * 	@param  	commName				.. name of community
 * 	@param  	accessLevel				.. access rights
 * 	@return n/a
 * </pre>
 * <b>&nbsp;&nbsp;getCommunityCount</b>
 * <pre>
 *
 *  @return 	int					no. of communities
 * </pre>
 * <b>&nbsp;&nbsp;isEnabled</b>
 * <pre>
 * </pre>
 *  @return 	bool					true if enabled
 * <b>&nbsp;&nbsp;setEnabled</b>
 * <pre>
 * 	@param  	enabled					.. set enabled
 * </pre>
 *
 */
public class SnmpAgent extends Process
{
    public SnmpAgent(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    public Pair<String, Access> getCommunity(String commName)
    {
        // The second element arrives as an Integer code and is converted to Access here. The Pair
        // cast is unchecked, so a wrong element type fails only when the element is used.
        Pair<String, Integer> community = (Pair<String, Integer>) getObject("getCommunity", commName);
        return new Pair<>(community.getFirst(), Access.fromIntValue(community.getSecond()));
    }

    public Pair<String, Access> getCommunityAt(int i)
    {
        // Same conversion as getCommunity, but by index.
        Pair<String, Integer> community = (Pair<String, Integer>) getObject("getCommunityAt", i);
        return new Pair<>(community.getFirst(), Access.fromIntValue(community.getSecond()));
    }

    public boolean removeCommunity(String commName)
    {
        return getBool("removeCommunity", commName);
    }

    public void addCommunity(String commName, Access accessLevel)
    {
        // Access goes out as its int value. A null accessLevel throws NullPointerException before
        // sending.
        send("addCommunity", commName, accessLevel.getIntValue());
    }

    public int getCommunityCount()
    {
        return getInt("getCommunityCount");
    }

    /**
     * isEnabled and setEnabled here cover only the agent flag, not the communities.
     */
    public boolean isEnabled()
    {
        return getBool("isEnabled");
    }

    public void setEnabled(boolean enabled)
    {
        send("setEnabled", enabled);
    }
}

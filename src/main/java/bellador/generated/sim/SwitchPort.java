package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.SwitchPortMode;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of SwitchPort
 * <br><br>
 * <b>&nbsp;&nbsp;setAccessPort</b>
 * <pre>
 * 	@param  	access					iff true labels the port as an access port
 * </pre>
 * <b>&nbsp;&nbsp;isAccessPort</b>
 * <pre>
 *  @return 	bool					true if is access port
 * </pre>
 * <b>&nbsp;&nbsp;setAccessVlan</b>
 * <pre>
 * 	@param  	vlan_id					sets access vlan
 * </pre>
 * <b>&nbsp;&nbsp;getAccessVlan</b>
 * <pre>
 *  @return 	int					access vlan ID
 * </pre>
 * <b>&nbsp;&nbsp;addTrunkVlans</b>
 * <pre>
 * 	@param  	vlan_from				the starting vlan id
 * 	@param  	vlan_to					the ending vlan id
 * </pre>
 * <b>&nbsp;&nbsp;removeTrunkVlans</b>
 * <pre>
 * 	@param  	vlan_from				the starting vlan id
 * 	@param  	vlan_to					the ending vlan id
 * </pre>
 * <b>&nbsp;&nbsp;setCdpEnable</b>
 * <pre>
 * 	@param  	enable					true
 * </pre>
 * <b>&nbsp;&nbsp;isCdpEnable</b>
 * <pre>
 *  @return 	bool					if is enabled
 * </pre>
 * <b>&nbsp;&nbsp;setNativeVlanId</b>
 * <pre>
 * 	@param  	vlanId					to be set
 * </pre>
 * <b>&nbsp;&nbsp;getNativeVlanId</b>
 * <pre>
 *  @return 	int					native vlan ID
 * </pre>
 * <b>&nbsp;&nbsp;setVoipVlanId</b>
 * <pre>
 * 	@param  	vlanId					to be set
 * </pre>
 * <b>&nbsp;&nbsp;getVoipVlanId</b>
 * <pre>
 *  @return 	int					voip vlan ID
 * </pre>
 * <b>&nbsp;&nbsp;setNonegotiateFlag</b>
 * <pre>
 * 	@param  	flag					turned on or off
 * </pre>
 * <b>&nbsp;&nbsp;isNonegotiate</b>
 * <pre>
 *  @return 	bool					true if is enabled
 * </pre>
 * <b>&nbsp;&nbsp;setAdminOpMode</b>
 * <pre>
 * 	@param  	mode					admin mode, SwitchPortMode
 * </pre>
 * <b>&nbsp;&nbsp;getAdminOpMode</b>
 * <pre>
 *  @return 	int					admin mode, SwitchPortMode
 * </pre>
 * <b>&nbsp;&nbsp;isAdminModeSet</b>
 * <pre>
 *  @return 	bool					true if they are set
 * </pre>
 * <b>&nbsp;&nbsp;getPortSecurity</b>
 * <pre>
 *  @return 	PSecurityGui					port security
 * </pre>
 *
 */
public class SwitchPort extends Port
{
    public SwitchPort(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * Access mode is a boolean here. setAdminOpMode is a separate call taking a SwitchPortMode.
     */
    public void setAccessPort(boolean access)
    {
        send("setAccessPort", access);
    }

    public boolean isAccessPort()
    {
        return getBool("isAccessPort");
    }

    public void setAccessVlan(int vlan_id)
    {
        send("setAccessVlan", vlan_id);
    }

    public int getAccessVlan()
    {
        return getInt("getAccessVlan");
    }

    /**
     * The range is sent as two ints in from, to order; addTrunkVlans(10, 20) sends 10 then 20.
     * Nothing here checks that from is not above to.
     */
    public void addTrunkVlans(int vlan_from, int vlan_to)
    {
        send("addTrunkVlans", vlan_from, vlan_to);
    }

    public void removeTrunkVlans(int vlan_from, int vlan_to)
    {
        send("removeTrunkVlans", vlan_from, vlan_to);
    }

    public void setCdpEnable(boolean enable)
    {
        send("setCdpEnable", enable);
    }

    public boolean isCdpEnable()
    {
        return getBool("isCdpEnable");
    }

    /**
     * Native and voice VLAN ids are plain ints with no range check on this side.
     */
    public void setNativeVlanId(int vlanId)
    {
        send("setNativeVlanId", vlanId);
    }

    public int getNativeVlanId()
    {
        return getInt("getNativeVlanId");
    }

    public void setVoipVlanId(int vlanId)
    {
        send("setVoipVlanId", vlanId);
    }

    public int getVoipVlanId()
    {
        return getInt("getVoipVlanId");
    }

    public void setNonegotiateFlag(boolean flag)
    {
        send("setNonegotiateFlag", flag);
    }

    public boolean isNonegotiate()
    {
        return getBool("isNonegotiate");
    }

    /**
     * The mode goes out as its int value, and a null mode throws NullPointerException.
     */
    public void setAdminOpMode(SwitchPortMode mode)
    {
        send("setAdminOpMode", mode.getIntValue());
    }

    /**
     * Unlike the setter, this returns the raw int rather than a SwitchPortMode.
     */
    public int getAdminOpMode()
    {
        return getInt("getAdminOpMode");
    }

    public boolean isAdminModeSet()
    {
        return getBool("isAdminModeSet");
    }

    /**
     * Port security comes from the factory with this port passed in, not from a call on the remote
     * object.
     */
    public PortSecurity getPortSecurity()
    {
        return getFactory().getPortSecurity(this);
    }
}

package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.NATMode;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of RouterPort
 * <br><br>
 * <b>&nbsp;&nbsp;setAclInID</b>
 * <pre>
 * 	@param  	value					set ID in string
 * </pre>
 * <b>&nbsp;&nbsp;setAclOutID</b>
 * <pre>
 * 	@param  	value					set ID in string
 * </pre>
 * <b>&nbsp;&nbsp;getAclInID</b>
 * <pre>
 *  @return 	string					get ID in string
 * </pre>
 * <b>&nbsp;&nbsp;getAclOutID</b>
 * <pre>
 *  @return 	string					get ID in string
 * </pre>
 * <b>&nbsp;&nbsp;setNatMode</b>
 * <pre>
 * 	@param  	mode					value to set
 *
 * </pre>
 * <b>&nbsp;&nbsp;getNatMode</b>
 * <pre>
 *
 *  @return 	NATMode					nat mode
 * </pre>
 * <b>&nbsp;&nbsp;setCdpEnable</b>
 * <pre>
 * 	@param  	value					flag indicating that the CDP on the port has been enabled.
 * </pre>
 * <b>&nbsp;&nbsp;isCdpEnable</b>
 * <pre>
 *  @return 	bool					CdpEnable in CDP config mode
 * </pre>
 * <b>&nbsp;&nbsp;setRipPassive</b>
 * <pre>
 * 	@param  	value					DefaultFlag flag indicating that the user has changed this attribute from the default mode
 * </pre>
 * <b>&nbsp;&nbsp;isRipPassive</b>
 * <pre>
 *  @return 	bool					RipPassive flag
 * </pre>
 * <b>&nbsp;&nbsp;setRipSplitHorizon</b>
 * <pre>
 * 	@param  	value					DefaultFlag flag indicating that the user has changed this attribute from the default mode
 * </pre>
 * <b>&nbsp;&nbsp;isRipSplitHorizon</b>
 * <pre>
 *  @return 	bool					RipSplitHorizon flag
 * </pre>
 * <b>&nbsp;&nbsp;addEntryEigrpPassive</b>
 * <pre>
 * 	@param  	aASNum					associated AS number of the passive entry
 * 	@param  	anEigrpPassiveVal			iff true, place the port into passive mode
 * </pre>
 * <b>&nbsp;&nbsp;removeEntryEigrpPassive</b>
 * <pre>
 * 	@param  	aASNum					entry associated AS number
 * </pre>
 * <b>&nbsp;&nbsp;getOspfAuthType</b>
 * <pre>
 *  @return 	int					authentication type as configured in OSPF
 * </pre>
 * <b>&nbsp;&nbsp;setOspfAuthKey</b>
 * <pre>
 * 	@param  	authKey					authkey to be set
 * </pre
 >* <b>&nbsp;&nbsp;getOspfAuthKey</b>
 * <pre>
 *  @return 	string					OSPF authentication key as configured by user on a plain text
 * </pre>
 * <b>&nbsp;&nbsp;addOspfMd5Key</b>
 * <pre>
 * 	@param  	id						key ID
 * 	@param  	aMD5Key					plain text key to be encrypted and stored
 *  @return 	bool					true if md5 key inserted successfully, otherwise false
 * </pre>
 * <b>&nbsp;&nbsp;removeOspfMd5Key</b>
 * <pre>
 * 	@param  	id						key ID
 * </pre>
 * <b>&nbsp;&nbsp;setOspfCost</b>
 * <pre>
 * 	@param  	cost					value to be set
 * </pre
 >* <b>&nbsp;&nbsp;getOspfCost</b>
 * <pre>
 *  @return 	short					cost as configured in OSPF
 * </pre>
 * <b>&nbsp;&nbsp;setOspfDeadInterval</b>
 * <pre>
 * 	@param  	deadInterval				value to be set
 * </pre
 >* <b>&nbsp;&nbsp;getOspfDeadInterval</b>
 * <pre>
 *  @return 	short					infinite or INT16_MAX if set to infinite or deadinterval value
 * </pre>
 * <b>&nbsp;&nbsp;setOspfHelloInterval</b>
 * <pre>
 * 	@param  	helloInterval				value to be set
 * </pre
 >* <b>&nbsp;&nbsp;getOspfHelloInterval</b>
 * <pre>
 *  @return 	short					hello interval as configured in OSPF
 * </pre>
 * <b>&nbsp;&nbsp;setOspfPriority</b>
 * <pre>
 * 	@param  	priority				new priority for OSPF
 * </pre>
 * <b>&nbsp;&nbsp;getOspfPriority</b>
 * <pre>
 *  @return 	short					router priority of this port
 * </pre>
 * <b>&nbsp;&nbsp;setDelay</b>
 * <pre>
 * 	@param  	delay					value to be set
 * </pre>
 * <b>&nbsp;&nbsp;getDelay</b>
 * <pre>
 *  @return 	int					delay
 * </pre>
 * <b>&nbsp;&nbsp;setBandwidthInfo</b>
 * <pre>
 * 	@param  	bandwidth				value to be set
 * </pre>
 * <b>&nbsp;&nbsp;getBandwidthInfo</b>
 * <pre>
 *  @return 	int					bandwidth
 * </pre>
 * <b>&nbsp;&nbsp;resetBandwidth</b>
 * <pre>
 *
 * </pre>
 * <b>&nbsp;&nbsp;resetDelay</b>
 * <pre>
 *
 * </pre>
 * <b>&nbsp;&nbsp;setIntForAs</b>
 * <pre>
 * 	@param  	as						as number
 * 	@param  	num						number of port
 * </pre>
 * <b>&nbsp;&nbsp;getIntOfAs</b>
 * <pre>
 * 	@param  	as						as number
 *  @return 	short					interface of as if exist, otherwise 0
 * </pre>
 * <b>&nbsp;&nbsp;addSummaryAddress</b>
 * <pre>
 * 	@param  	as						as number
 * 	@param  	ipAddr					address of network
 * 	@param  	mask					mask of network
 * 	@param  	adminDistance				admin distance
 *  @return 	bool					true if was added
 * </pre>
 * <b>&nbsp;&nbsp;removeSummaryAddress</b>
 * <pre>
 * 	@param  	as						as number
 * 	@param  	ipAddr					address of network
 * 	@param  	mask					mask of network
 * 	@param  	adminDistance				admin distance
 *  @return 	bool					true if was added
 * </pre>
 * <b>&nbsp;&nbsp;getZoneMemberName</b>
 * <pre>
 *  @return 	string					zone name
 * </pre>
 * <b>&nbsp;&nbsp;setZoneMemberName</b>
 * <pre>
 * 	@param  	zone					name of zone, maximum length of name is 255.
 * </pre>
 * <b>&nbsp;&nbsp;setIpsInID</b>
 * <pre>
 * 	@param  	value					the id of acl list
 * </pre>
 * <b>&nbsp;&nbsp;setIpsOutID</b>
 * <pre>
 * 	@param  	value					the id of acl list
 * </pre>
 * <b>&nbsp;&nbsp;getIpsInID</b>
 * <pre>
 *  @return 	string					the id of acl list
 * </pre>
 * <b>&nbsp;&nbsp;getIpsOutID</b>
 * <pre>
 *  @return 	string					the id of acl list
 * </pre>
 *
 */
public class RouterPort extends HostPort
{
    /**
     * Every call below goes through inherited helpers, and this class holds no fields.
     */
    public RouterPort(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    /**
     * ACL ids travel as strings in both directions.
     */
    public void setAclInID(String value)
    {
        send("setAclInID", value);
    }

    public void setAclOutID(String value)
    {
        send("setAclOutID", value);
    }

    public String getAclInID()
    {
        return (String) getObject("getAclInID");
    }

    public String getAclOutID()
    {
        return (String) getObject("getAclOutID");
    }

    /**
     * The enum goes out as its int value. A null mode throws NullPointerException before anything
     * is sent.
     */
    public void setNatMode(NATMode mode)
    {
        send("setNatMode", mode.getIntValue());
    }

    /**
     * The reply int is mapped back through NATMode.fromIntValue, so the int codes must match those
     * used by setNatMode.
     */
    public NATMode getNatMode()
    {
        return NATMode.fromIntValue(getInt("getNatMode"));
    }

    public void setCdpEnable(boolean value)
    {
        send("setCdpEnable", value);
    }

    public boolean isCdpEnable()
    {
        return getBool("isCdpEnable");
    }

    /**
     * These RIP flags are set on this port object, separately from
     * RIPProcess.setDefaultPassiveInterface.
     */
    public void setRipPassive(boolean value)
    {
        send("setRipPassive", value);
    }

    public boolean isRipPassive()
    {
        return getBool("isRipPassive");
    }

    public void setRipSplitHorizon(boolean value)
    {
        send("setRipSplitHorizon", value);
    }

    public boolean isRipSplitHorizon()
    {
        return getBool("isRipSplitHorizon");
    }

    /**
     * EIGRP passive entries are keyed by AS number, so removeEntryEigrpPassive needs only that
     * number.
     */
    public void addEntryEigrpPassive(int aASNum, boolean anEigrpPassiveVal)
    {
        send("addEntryEigrpPassive", aASNum, anEigrpPassiveVal);
    }

    public void removeEntryEigrpPassive(int aASNum)
    {
        send("removeEntryEigrpPassive", aASNum);
    }

    public int getOspfAuthType()
    {
        return getInt("getOspfAuthType");
    }

    /**
     * The key is sent as the given String. getOspfAuthKey casts its reply back to String.
     */
    public void setOspfAuthKey(String authKey)
    {
        send("setOspfAuthKey", authKey);
    }

    public String getOspfAuthKey()
    {
        return (String) getObject("getOspfAuthKey");
    }

    /**
     * The key id is a short, so ids above 32767 cannot be passed. The result reports whether the
     * key was inserted.
     */
    public boolean addOspfMd5Key(short id, String aMD5Key)
    {
        return getBool("addOspfMd5Key", id, aMD5Key);
    }

    /**
     * Removal is by id only and returns nothing.
     */
    public void removeOspfMd5Key(short id)
    {
        send("removeOspfMd5Key", id);
    }

    /**
     * OSPF cost, dead and hello intervals, and priority are all short, with range -32768 to 32767.
     * A value like 40000 would have to wrap to -25536 to fit.
     */
    public void setOspfCost(short cost)
    {
        send("setOspfCost", cost);
    }

    public short getOspfCost()
    {
        return getShort("getOspfCost");
    }

    public void setOspfDeadInterval(short deadInterval)
    {
        send("setOspfDeadInterval", deadInterval);
    }

    public short getOspfDeadInterval()
    {
        return getShort("getOspfDeadInterval");
    }

    public void setOspfHelloInterval(short helloInterval)
    {
        send("setOspfHelloInterval", helloInterval);
    }

    public short getOspfHelloInterval()
    {
        return getShort("getOspfHelloInterval");
    }

    public void setOspfPriority(short priority)
    {
        send("setOspfPriority", priority);
    }

    public short getOspfPriority()
    {
        return getShort("getOspfPriority");
    }

    /**
     * Delay and bandwidth are int, unlike the short OSPF values. resetDelay and resetBandwidth
     * send no argument.
     */
    public void setDelay(int delay)
    {
        send("setDelay", delay);
    }

    public int getDelay()
    {
        return getInt("getDelay");
    }

    public void setBandwidthInfo(int bandwidth)
    {
        send("setBandwidthInfo", bandwidth);
    }

    public int getBandwidthInfo()
    {
        return getInt("getBandwidthInfo");
    }

    public void resetBandwidth()
    {
        send("resetBandwidth");
    }

    public void resetDelay()
    {
        send("resetDelay");
    }

    /**
     * Argument order is AS number, then port number. Both are short, so swapped arguments still
     * compile.
     */
    public void setIntForAs(short as, short num)
    {
        send("setIntForAs", as, num);
    }

    public short getIntOfAs(short as)
    {
        return getShort("getIntOfAs", as);
    }

    /**
     * Add and remove take the same four arguments in the same order: AS, address, mask, admin
     * distance.
     */
    public boolean addSummaryAddress(short as, IPAddress ipAddr, IPAddress mask, int adminDistance)
    {
        return getBool("addSummaryAddress", as, ipAddr, mask, adminDistance);
    }

    public boolean removeSummaryAddress(short as, IPAddress ipAddr, IPAddress mask, int adminDistance)
    {
        return getBool("removeSummaryAddress", as, ipAddr, mask, adminDistance);
    }

    public String getZoneMemberName()
    {
        return (String) getObject("getZoneMemberName");
    }

    /**
     * The name is sent without a length check on this side.
     */
    public void setZoneMemberName(String name)
    {
        send("setZoneMemberName", name);
    }

    /**
     * IPS ids are strings, like the ACL ids, and are sent as given.
     */
    public void setIpsInID(String value)
    {
        send("setIpsInID", value);
    }

    public void setIpsOutID(String value)
    {
        send("setIpsOutID", value);
    }

    public String getIpsInID()
    {
        return (String) getObject("getIpsInID");
    }

    public String getIpsOutID()
    {
        return (String) getObject("getIpsOutID");
    }
}

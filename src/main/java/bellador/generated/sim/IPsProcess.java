package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * An IPS process representation in a device
 */
@SuppressWarnings("unused")
public class IPsProcess extends Process
{

  public  IPsProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * @param conLoc the configuration location to be set
   */
  public void setConfigLocation(String conLoc) {
    send("setConfigLocation", conLoc);
  }

  /**
   * @return the configuration location specified
   */
  public String getConfigLocation() {
    // Cast to String. A null result passes through unchanged.
    return (String) getObject("getConfigLocation");
  }


  /**
   * gets an IPS at a given index
   * @param index index of ip policy
   * @return ip policy name
   */
  public String getIpsAt(int index) {
    // Returns the policy name at index. getIpsListSize gives the bound.
    return (String) getObject("getIpsAt", index);
  }


  /**
   * gets an ACL for a policy
   * @param policyName name of ip policy
   * @return ACL for ip policy
   */
  public String getAclForIps(String policyName) {
    // The ACL is looked up by policy name and returned as a String.
    return (String) getObject("getAclForIps", policyName);
  }


  /**
   * adds an IPS with policy name and ACL
   * @param policyName name of the ip policy
   * @param aclName name of the ip profile acl
   */
  public void addIps(String policyName, String aclName) {
    // Sends without a reply, so no success is reported. deleteIps, by contrast, returns a boolean.
    send("addIps", policyName, aclName);
  }


  /**
   * delete a previous IPS policy
   * @param policyName name of the ip policy
   * @return true if deletion is successful
   */
  public boolean deleteIps(String policyName) {
    return getBool("deleteIps", policyName);
  }

  /**
   * @return the size of the IPS list
   */
  public int getIpsListSize() {
    return getInt("getIpsListSize");
  }

  /**
   * @return the root IPS Signature category instance
   */
  public SignatureCategory getRootSigCategory() {
    // The factory builds the root category against this process.
    return getFactory().getRootSigCategory(this);
  }


  /**
   * gets the IPS sub category at a given position
   * @param pos position to retrieve the instance
   * @return a sub category instance
   */
  public Category getSubCategoryAt(int pos) {
    // pos is bounded by getSubCategorySize. The factory builds the category against this process.
    return getFactory().getSubCategoryAt(this, pos);
  }

  /**
   * @return the list size of the sub category
   */
  public int getSubCategorySize() {
    return getInt("getSubCategorySize");
  }

  /**
   * @return an icmp signature instance
   */
  public ICMPSignature getIcmpSignature() {
    // The factory builds the signature against this process.
    return getFactory().getIcmpSignature(this);
  }

  /**
   * set The retry count
   * @param retry the retry number
   */
  public void setRetryCount(int retry) {
    send("setRetryCount", retry);
  }

  /**
   * get the retry count
   * @return the retry count integer
   */
  public int getRetryCount() {
    return getInt("getRetryCount");
  }


  /**
   * determines if the sys log will be notified
   * @param enable specifies whether the notification is enabled for the IPS process
   */
  public void setNotifyLog(boolean enable) {
    // Set through setNotifyLog but read back through isSysLogEnabled.
    send("setNotifyLog", enable);
  }

  /**
   * see if the System Log is Notified
   * @return true if notification is enabled
   */
  public boolean isSysLogEnabled() {
    return getBool("isSysLogEnabled");
  }

}

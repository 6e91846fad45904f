package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a DNS client.
 */
public class DNSClient extends Process {

	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public DNSClient(IPCFactory factory, PacketTracerSession session,
			IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Adds an IP address to the given host name.
	 * 
	 * @param domainName the host name
	 * @param addr the IP address
	 * @return If success: true; else: false
	 */
	public boolean addIpAddress(String domainName, IPAddress addr) {
		return getBool("addIpAddress", domainName, addr);
	}
	
	/**
	 * Removes an IP address from the given host name.
	 * 
	 * @param domainName the host name
	 */
	public void removeIpAddress(String domainName) {
		// This takes only the host name. To name one address as well, use removeIp.
		send("removeIpAddress", domainName);
	}
	
	/**
	 * Removes the given IP from the given host name.
	 * 
	 * @param domainName the host name
	 * @param IP the IP address
	 */
	public void removeIp(String domainName, IPAddress IP) {
		send("removeIp", domainName, IP);
	}
	
	/**
	 * Checks if the host name is valid.
	 * 
	 * @param domainName the host name
	 * @return If valid: true; else: false
	 */
	public boolean isValidName(String domainName) {
		return getBool("isValidName", domainName);
	}
	
	/**
	 * Sets the server IP.
	 * 
	 * @param addr the address
	 */
	public void setServerIp(IPAddress addr) {
		send("setServerIp", addr);
	}
	
	/**
	 * Gets the server IP.
	 * 
	 * @return the server IP
	 */
	public IPAddress getServerIp() {
		return (IPAddress)getObject("getServerIp");
	}
	
	/**
	 * Sets DNS query enabled or not.
	 * 
	 * @param enabled if DNS query is enabled
	 */
	public void setEnabled(boolean enabled) {
		send("setEnabled", enabled);
	}
	
	/**
	 * Checks if DNS query is enabled.
	 * 
	 * @return If DNS query is enabled: true; else: false
	 */
	public boolean isEnabled() {
		return getBool("isEnabled");
	}
	
	/**
	 * Gets total number of host name in string to IP mapping.
	 * 
	 * @return total number of host name in string to IP mapping
	 */
	public int getStrToIpCount() {
		return getInt("getStrToIpCount");
	}
	
	/**
	 * Gets the host name at specified index.
	 * 
	 * @param index the index
	 * @return the host name
	 */
	public String getHostAt(int index) {
		// The index is bounded by getStrToIpCount.
		return (String)getObject("getHostAt", index);
	}
	
	/**
	 * Checks if a host name is in the mapping.
	 * 
	 * @param hostName the host name
	 * @return If exists: true; else: false
	 */
	public boolean isHostNameExisted(String hostName) {
		return getBool("isHostNameExisted", hostName);
	}
	
	/**
	 * Checks if the IP is mapped to the host name.
	 * 
	 * @param hostName the host name
	 * @param ip the IP
	 * @return If exists: true; else: false
	 */
	public boolean isIpExisted(String hostName, IPAddress ip) {
		return getBool("isIpExisted", hostName, ip);
	}
	
	/**
	 * Gets the IPs that are mapped to the host name.
	 * 
	 * @param hostName the host name
	 * @return the IPs that are mapped to the host name
	 */
	public List<IPAddress> getIpOfHost(String hostName) {
		// This cast is unchecked, and the reply must be a List. A null reply throws
		// NullPointerException in the loop below.
		List<Object> obj = (List<Object>)getObject("getIpOfHost", hostName);
		// The result is always a fresh list, and it is empty when the reply list has no elements.
		List<IPAddress> ip_addrs = new ArrayList<IPAddress>();
		for(Object o : obj) {
			// Each element is cast on its own, so a non-address element throws ClassCastException
			// part way through the loop.
			ip_addrs.add((IPAddress)o);
		}
		return ip_addrs;
	}
	
}

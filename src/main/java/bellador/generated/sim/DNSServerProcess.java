package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Pair;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Represents a DNS server process.
 */
public class DNSServerProcess extends Process {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public DNSServerProcess(IPCFactory factory, PacketTracerSession session,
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
		send("removeIpAddress", domainName);
	}
	
	/**
	 * Gets a mapping entry at the specified index.
	 * 
	 * @param i the index
	 * @return the mapping entry
	 */
	public Pair<String, IPAddress> getEntryAt(int i) {
		Pair<String, IPAddress> p =
			(Pair<String, IPAddress>)getObject("getEntryAt", i);
		// A new Pair is built around the same host name and address. A null reply throws
		// NullPointerException here.
		return new Pair<String, IPAddress>(p.getFirst(), p.getSecond());
	}
	
	/**
	 * Gets the count of mapping entries.
	 * 
	 * @return the count of mapping entries
	 */
	public int getEntryCount() {
		return getInt("getEntryCount");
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
	 * Sets DNS server enabled or not.
	 * 
	 * @param enabled if DNS server is enabled
	 */
	public void setEnable(boolean enabled) {
		// The setter is setEnable while the getter is isEnabled. Each name is also sent as the
		// call name, so neither can be renamed to match the other.
		send("setEnable", enabled);
	}
	
	/**
	 * Checks if DNS server is enabled.
	 * 
	 * @return If DNS server is enabled: true; else: false
	 */
	public boolean isEnabled() {
		return getBool("isEnabled");
	}
	
	/**
	 * Sets the port number.
	 * 
	 * @param port the port number
	 */
	public void setPortNumber(int port) {
		send("setPortNumber", port);
	}
	
	/**
	 * Gets the port number.
	 * 
	 * @return the port number
	 */
	public int getPortNumber() {
		return getInt("getPortNumber");
	}
	
	/**
	 * Checks if a host name is in domain name mapping.
	 * 
	 * @param domainName the host name
	 * @return If exists: true; else: false
	 */
	public boolean isDomainNameExisted(String domainName) {
		return getBool("isDomainNameExisted", domainName);
	}
	
	/**
	 * Gets the IP that is mapped to the host name.
	 * 
	 * @param domainName the host name
	 * @return the IP that is mapped to the host name
	 */
	public IPAddress getIpAddOfDomain(String domainName) {
		// The reply is cast to IPAddress, so null passes through and any other type throws
		// ClassCastException.
		return (IPAddress)getObject("getIpAddOfDomain", domainName);
	}
	
}

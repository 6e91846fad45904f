package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Represents a DHCP pool.
 */
public class DHCPPool extends IPCObject {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public DHCPPool(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Gets the DHCP pool name.
	 * 
	 * @return the DHCP pool name
	 */
	public String getDhcpPoolName() {
		return (String)getObject("getDhcpPoolName");
	}
	
	/**
	 * Gets the network address.
	 * 
	 * @return the network address
	 */
	public IPAddress getNetworkAddress() {
		return (IPAddress)getObject("getNetworkAddress");
	}
	
	/**
	 * Sets the network mask.
	 * 
	 * @param addr the address
	 * @param masks the masks
	 */
	public void setNetworkMask(IPAddress addr, IPAddress masks) {
		// The address and mask go in one call, in this order. Swapping them sends the mask as the
		// network address.
		send("setNetworkMask", addr, masks);
	}
	
	/**
	 * Gets the subnet mask.
	 * 
	 * @return the subnet mask
	 */
	public IPAddress getSubnetMask() {
		return (IPAddress)getObject("getSubnetMask");
	}
	
	/**
	 * Sets the default router.
	 * 
	 * @param addr the address
	 */
	public void setDefaultRouter(IPAddress addr) {
		send("setDefaultRouter", addr);
	}
	
	/**
	 * Gets the default router.
	 * 
	 * @return the default router
	 */
	public IPAddress getDefaultRouter() {
		return (IPAddress)getObject("getDefaultRouter");
	}
	
	/**
	 * Gets the DHCP pool lease at the specified index.
	 * 
	 * @param i the index
	 * @return the DHCP pool lease
	 */
	public DHCPPoolLease getLeaseAt(int i) {
		// Leases are cast from the reply rather than built by the factory as pools are. A reply of
		// another type throws ClassCastException.
		return (DHCPPoolLease)getObject("getLeaseAt", i);
	}
	
	/**
	 * Sets the start address.
	 * 
	 * @param addr the start address
	 */
	public void setStartIp(IPAddress addr) {
		send("setStartIp", addr);
	}
	
	/**
	 * Sets the end address.
	 * 
	 * @param addr the end address
	 */
	public void setEndIp(IPAddress addr) {
		send("setEndIp", addr);
	}
	
	/**
	 * Gets the start address.
	 * 
	 * @return the start address
	 */
	public IPAddress getStartIp() {
		return (IPAddress)getObject("getStartIp");
	}

	/**
	 * Gets the end address.
	 * 
	 * @return the end address
	 */
	public IPAddress getEndIp() {
		return (IPAddress)getObject("getEndIp");
	}
	
	/**
	 * Sets the DNS server address.
	 * 
	 * @param addr the address
	 */
	public void setDnsServerIp(IPAddress addr) {
		send("setDnsServerIp", addr);
	}
	
	/**
	 * Gets the DNS server address.
	 * 
	 * @return the address
	 */
	public IPAddress getDnsServerIp() {
		return (IPAddress)getObject("getDnsServerIp");
	}

}

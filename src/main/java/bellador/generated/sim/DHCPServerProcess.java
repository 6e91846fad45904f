package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Pair;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Represents the DHCP server process.
 */
public class DHCPServerProcess extends Process {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public DHCPServerProcess(IPCFactory factory, PacketTracerSession session,
			IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Adds an excluded address.
	 * 
	 * @param start the start address
	 * @param end the end address 
	 */
	public void addExcludedAddress(IPAddress start, IPAddress end) {
		// The range is given as start then end. removeExcludedAddress takes the same two addresses
		// in the same order.
		send("addExcludedAddress", start, end);
	}
	
	/**
	 * Removes an excluded address.
	 * 
	 * @param start the start address
	 * @param end the end address
	 */
	public void removeExcludedAddress(IPAddress start, IPAddress end) {
		send("removeExcludedAddress", start, end);
	}
	
	/**
	 * Gets the count of excluded addresses.
	 * 
	 * @return the count of excluded addresses
	 */
	public int getExcludedAddressCount() {
		return getInt("getExcludedAddressCount");
	}
	
	/**
	 * Gets the excluded address at the specified index.
	 * 
	 * @param i the index
	 * @return the excluded address
	 */
	public Pair<IPAddress, IPAddress> getExcludedAddressAt(int i) {
		// This cast is unchecked, so the element types are not verified here. A mismatch only
		// shows when the elements are used as IPAddress.
		Pair<IPAddress, IPAddress> p =
			(Pair<IPAddress, IPAddress>)getObject("getExcludedAddressAt", i);
		// A new Pair is built around the same two addresses. A null reply throws
		// NullPointerException here.
		return new Pair<IPAddress, IPAddress>(p.getFirst(), p.getSecond());
	}
	
	/**
	 * Adds a pool.
	 * 
	 * @param name the pool name
	 */
	public void addPool(String name) {
		send("addPool", name);
	}
	
	/**
	 * Gets a pool.
	 * 
	 * @param name the pool name
	 * @return the pool
	 */
	public DHCPPool getPool(String name) {
		// Pools are looked up by name through the factory, or by position with getPoolAt, which is
		// bounded by getPoolCount.
		return getFactory().getPool(this, name);
	}

	/**
	 * Removes a pool.
	 * 
	 * @param name the pool name
	 */
	public void removePool(String name) {
		send("removePool", name);
	}
	
	/**
	 * Gets the count of pools.
	 * 
	 * @return the count of pools
	 */
	public int getPoolCount() {
		return getInt("getPoolCount");
	}
	
	/**
	 * Gets the pool at the specified index.
	 * 
	 * @param i the index
	 * @return the pool
	 */
	public DHCPPool getPoolAt(int i) {
		return getFactory().getPoolAt(this, i);
	}
	
	/**
	 * Checks if the server is enabled.
	 * 
	 * @return If the server is enabled: true; else: false 
	 */
	public boolean isEnable() {
		return getBool("isEnable");
	}
	
	/**
	 * Sets the enabling of the server.
	 * 
	 * @param enable the enabling
	 */
	public void setEnable(boolean enable) {
		send("setEnable", enable);
	}
	
}

package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Represents the sub EIGRP process.
 */
public class EIGRPProcess extends RoutingProtocol {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public EIGRPProcess(IPCFactory factory, PacketTracerSession session,
			IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Gets the EIGRP AS number.
	 * 
	 * @return the EIGRP AS number
	 */
	public int getASNumber() {
		return getInt("getASNumber");
	}
	
	/**
	 * Sets the EIGRP K values.
	 * 
	 * @param k1 k1 value
	 * @param k2 k2 value
	 * @param k3 k3 value
	 * @param k4 k4 value
	 * @param k5 k5 value
	 */
	public void setKs(int k1, int k2, int k3, int k4, int k5) {
		// The five K values are sent by position in k1 to k5 order. Swapping arguments changes
		// which weight each value sets.
		send("setKs", k1, k2, k3, k4, k5);
	}
	
	/**
	 * Sets the EIGRP variance value.
	 * 
	 * @param var the variance value
	 */
	public void setVariance(int var) {
		send("setVariance", var);
	}
	
	/**
	 * Gets the EIGRP variance value.
	 * 
	 * @return the EIGRP variance value
	 */
	public int getVariance() {
		return getInt("getVariance");
	}
	
	/**
	 * Sets the AutoSummary state of the EIGRP process.
	 * 
	 * @param state the AutoSummary state
	 */
	public void setAutoSummary(boolean state) {
		send("setAutoSummary", state);
	}
	
	/**
	 * Gets the AutoSummary state of the EIGRP process.
	 * 
	 * @return the AutoSummary state of the EIGRP process
	 */
	public boolean getAutoSummary() {
		return getBool("getAutoSummary");
	}
	
	/**
	 * Sets the default passive interface state of the EIGRP process.
	 * 
	 * @param state the default passive interface state
	 */
	public void setDefaultPassiveInt(boolean state) {
		send("setDefaultPassiveInt", state);
	}
	
	/**
	 * Gets the default passive interface state of the EIGRP process.
	 * 
	 * @return the default passive interface state of the EIGRP process
	 */
	public boolean getDefaultPassiveInt() {
		return getBool("getDefaultPassiveInt");
	}
	
	/**
	 * Sets the passive interface state of the EIGRP process.
	 * 
	 * @param interface_name the interface name
	 * @param state the passive interface state
	 */
	public void setPassiveInt(String interface_name, boolean state) {
		send("setPassiveInt", interface_name, state);
	}
	
	/**
	 * Checks if the interface of the given name is a passive interface.
	 * 
	 * @param interface_name the interface name
	 * @return If yes: true; else: false
	 */
	public boolean isPassiveInt(String interface_name) {
		return getBool("isPassiveInt", interface_name);
	}
	
	/**
	 * Sets the interface admin distance.
	 * 
	 * @param distance the interface admin distance
	 */
	public void setIntAdminDistance(int distance) {
		send("setIntAdminDistance", distance);
	}
	
	/**
	 * Sets the external admin distance.
	 * 
	 * @param distance the external admin distance
	 */
	public void setExtAdminDistance(int distance) {
		send("setExtAdminDistance", distance);
	}
	
	/**
	 * Adds a configured network address.
	 * 
	 * @param address the network address
	 * @param mask the network mask
	 */
	public void addConfiguredNetwork(IPAddress address, IPAddress mask) {
		// The address and mask are sent in that order. removeConfiguredNetwork takes the same pair
		// in the same order.
		send("addConfiguredNetwork", address, mask);
	}
	
	/**
	 * Removes a configured network address.
	 * 
	 * @param address the network address
	 * @param mask the network mask
	 */
	public void removeConfiguredNetwork(IPAddress address, IPAddress mask) {
		send("removeConfiguredNetwork", address, mask);
	}
	
	/**
	 * Gets the count of configured network addresses.
	 * 
	 * @return the count of configured network addresses
	 */
	public int getConfiguredNetworkCount() {
		return getInt("getConfiguredNetworkCount");
	}
	
	/**
	 * Adds a summary address.
	 * 
	 * @param interface_name the interface name
	 * @param address the network address
	 * @param masks the network mask
	 * @param distance the distance 
	 * @return If success: true; else: false
	 */
	public boolean addSummaryAddress(String interface_name,
			IPAddress address, IPAddress masks, int distance) {
		// The four arguments are sent in this order. removeSummaryAddress takes the same four
		// arguments in the same order.
		return getBool("addSummaryAddress", interface_name, address, masks,
				distance);
	}
	
	/**
	 * Removes a summary address.
	 * 
	 * @param interface_name the interface name
	 * @param address the network address
	 * @param masks the network mask
	 * @param distance the distance 
	 * @return If success: true; else: false
	 */
	public boolean removeSummaryAddress(String interface_name,
			IPAddress address, IPAddress masks, int distance) {
		return getBool("removeSummaryAddress", interface_name, address, masks,
				distance);
	}
	
	/**
	 * Gets the count of summary addresses.
	 * 
	 * @param interface_name the interface name
	 * @return the count of summary addresses
	 */
	public int getSummaryAddressCount(String interface_name) {
		// The count is per interface, so an index passed to getSummaryAddressAt applies only to
		// the same interface name.
		return getInt("getSummaryAddressCount", interface_name);
	}
	
	/**
	 * Gets a summary address that is on the specified interface and at the given index.
	 * 
	 * @param interface_name the interface name
	 * @param i the index
	 * @param distance distance
	 * @return EIGRP summary address
	 */
	public EIGRPSummaryAddress getSummaryAddressAt(String interface_name, int i, int distance) {
		// This needs the distance as well as the interface and index. The result is cast from the
		// reply, not built by the factory.
		return (EIGRPSummaryAddress)getObject("getSummaryAddressAt", interface_name, i, distance);
	}
	
	/**
	 * Gets the EIGRP topology table.
	 * 
	 * @return the EIGRP topology table
	 */
	public EIGRPTopologyTable getTopologyTable() {
		// The topology table is cast from the reply, while the neighbor table comes from the
		// factory. Keep the two ways distinct when editing.
		return (EIGRPTopologyTable)getObject("getTopologyTable");
	}
	
	/**
	 * Gets the EIGRP neighbor table.
	 * 
	 * @return the EIGRP neighbor table
	 */
	public EIGRPNeighborTable getNeighborTable() {
		return getFactory().getNeighborTable(this);
	}
	
}

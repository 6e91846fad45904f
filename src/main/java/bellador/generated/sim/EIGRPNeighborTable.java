package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Represents an EIGRP neighbor table.
 */
public class EIGRPNeighborTable extends IPCObject {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public EIGRPNeighborTable(IPCFactory factory, PacketTracerSession session,
			IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Gets the count of neighbors.
	 * 
	 * @return the count of neighbors
	 */
	public int getNeighborCount() {
		return getInt("getNeighborCount");
	}
	
	/**
	 * Gets the neighbor at the specified index.
	 * 
	 * @param i the index
	 * @return the neighbor
	 */
	public EIGRPNeighbor getNeighborAt(int i) {
		// Neighbors are cast from the reply rather than built by the factory. The index is bounded
		// by getNeighborCount.
		return (EIGRPNeighbor)getObject("getNeighborAt", i);
	}
	
	/**
	 * Gets the neighbor with the given IP address.
	 * 
	 * @param addr the IP address
	 * @return the neighbor
	 */
	public EIGRPNeighbor getNeighborByIp(IPAddress addr) {
		// The reply is cast directly, so a null reply is returned as null.
		return (EIGRPNeighbor)getObject("getNeighborByIp", addr);
	}
	
}

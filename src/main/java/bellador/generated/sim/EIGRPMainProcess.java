package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Represents the EIGRP main process.
 */
public class EIGRPMainProcess extends Process {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public EIGRPMainProcess(IPCFactory factory, PacketTracerSession session,
			IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Adds a sub EIGRP process under the main process.
	 * 
	 * @param asNumber the AS number
	 */
	public void addEigrpProcess(int asNumber) {
		send("addEigrpProcess", asNumber);
	}
	
	/**
	 * Removes a sub EIGRP process.
	 * 
	 * @param asNumber the AS number
	 */
	public void removeEigrpProcess(int asNumber) {
		send("removeEigrpProcess", asNumber);
	}

	/**
	 * Gets a sub EIGRP process at the specified index.
	 * 
	 * @param i the index
	 * @return the EIGRP process
	 */
	public EIGRPProcess getEigrpProcessAt(int i) {
		// The index is a position among sub processes, bounded by getEigrpProcessCount. It is not
		// an AS number.
		return getFactory().getEigrpProcessAt(this, i);
	}
	
	/**
	 * Gets a sub EIGRP process of the given AS number.
	 * 
	 * @param asNumber the AS number
	 * @return the EIGRP process
	 */
	public EIGRPProcess getEigrpProcess(int asNumber) {
		// This looks up by AS number, the same value passed to addEigrpProcess and
		// removeEigrpProcess.
		return getFactory().getEigrpProcess(this, asNumber);
	}

	/**
	 * Gets the count of sub EIGRP process.
	 * 
	 * @return the count of sub EIGRP process
	 */
	public int getEigrpProcessCount() {
		return getInt("getEigrpProcessCount");
	}

}

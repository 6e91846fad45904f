package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * Represents an EIGRP routing entry.
 */
public class EIGRPRoutingEntry extends RoutingEntry {
	
	/** Reported distance. */
	protected int reportedDistance;
	/** Internal. */
	protected EIGRPInternal internal;
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC response factory
	 */
	public EIGRPRoutingEntry(IPCResponseFactory factory) {
		super(factory);
	}
	
	/**
	 * Gets the reported distance.
	 * 
	 * @return the reported distance
	 */
	public int getReportedDistance() {
		return reportedDistance;
	}
	
	/**
	 * Sets the reported distance.
	 * 
	 * @param reportedDistance the reported distance
	 */
	public void setReportedDistance(int reportedDistance) {
		this.reportedDistance = reportedDistance;
	}
	
	/**
	 * Gets the internal.
	 * 
	 * @return the internal
	 */
	public EIGRPInternal getInternal() {
		return internal;
	}
	
	/**
	 * Sets the internal.
	 * 
	 * @param internal the internal
	 */
	public void setInternal(EIGRPInternal internal) {
		this.internal = internal;
	}

	@Override
	public void read(EncodedBuffer buf) {
		// The distance is read before the nested record, and this order must match the encoding.
		reportedDistance = readInt(buf);
		// The nested record is cast to EIGRPInternal, which also accepts EIGRPExternal as its
		// subclass. Any other type throws ClassCastException.
		internal = (EIGRPInternal)readIPCData(buf);
	}

}

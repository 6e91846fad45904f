package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * Represents the DNS resource record NS.
 */
public class DNSRrNs extends DNSResourceRecord {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC response factory
	 */
	public DNSRrNs(IPCResponseFactory factory) {
		super(factory);
	}

	/**
	 * This reads nothing, so the buffer position is left unchanged for whatever is read next.
	 */
	@Override
	public void read(EncodedBuffer buf) {
		// Nothing to read for this record type
	}

}

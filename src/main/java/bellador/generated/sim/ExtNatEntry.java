package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * Represents an extended NAT entry.
 */
public class ExtNatEntry extends NATEntry {
	
	/** Protocol. */
	protected int protocol;
	/** Inside local port. */
	protected int insideLocalPort;
	/** Inside global port. */
	protected int insideGlobalPort;
	/** Outside local port. */
	protected int outsideLocalPort;
	/** Outside global port. */
	protected int outsideGlobalPort;
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC response factory
	 */
	public ExtNatEntry(IPCResponseFactory factory) {
		super(factory);
	}
	
	/**
	 * Gets the protocol.
	 * 
	 * @return the protocol
	 */
	public int getProtocol() {
		return protocol;
	}

	/**
	 * Sets the protocol.
	 * 
	 * @param protocol the protocol
	 */
	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	/**
	 * Gets the inside local port.
	 * 
	 * @return the inside local port
	 */
	public int getInsideLocalPort() {
		return insideLocalPort;
	}

	/**
	 * Sets the inside local port.
	 * 
	 * @param insideLocalPort the inside local port
	 */
	public void setInsideLocalPort(int insideLocalPort) {
		this.insideLocalPort = insideLocalPort;
	}

	/**
	 * Gets the inside global port.
	 * 
	 * @return the inside global port
	 */
	public int getInsideGlobalPort() {
		return insideGlobalPort;
	}

	/**
	 * Sets the inside global port.
	 * 
	 * @param insideGlobalPort the inside global port
	 */
	public void setInsideGlobalPort(int insideGlobalPort) {
		this.insideGlobalPort = insideGlobalPort;
	}

	/**
	 * Gets the outside local port.
	 * 
	 * @return the outside local port
	 */
	public int getOutsideLocalPort() {
		return outsideLocalPort;
	}

	/**
	 * Sets the outside local port.
	 * 
	 * @param outsideLocalPort the outside local port
	 */
	public void setOutsideLocalPort(int outsideLocalPort) {
		this.outsideLocalPort = outsideLocalPort;
	}

	/**
	 * Gets the outside global port.
	 * 
	 * @return the outside global port
	 */
	public int getOutsideGlobalPort() {
		return outsideGlobalPort;
	}

	/**
	 * Sets the outside global port.
	 * 
	 * @param outsideGlobalPort the outside global port
	 */
	public void setOutsideGlobalPort(int outsideGlobalPort) {
		this.outsideGlobalPort = outsideGlobalPort;
	}

	/**
	 * Five ints are read in encoded order: protocol, then the inside local, inside global, outside
	 * local and outside global ports.
	 */
	@Override
	public void read(EncodedBuffer buf) {
		// Moving any read shifts every later value. For example, swapping the two inside reads
		// would put the global port into insideLocalPort.
		protocol = readInt(buf);
		insideLocalPort = readInt(buf);
		insideGlobalPort = readInt(buf);
		outsideLocalPort = readInt(buf);
		outsideGlobalPort = readInt(buf);
	}

}

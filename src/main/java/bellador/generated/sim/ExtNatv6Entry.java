package bellador.generated.sim;

import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

/**
 * Decoded value that adds the protocol and four port numbers to the fields of NATv6Entry.
 */
public class ExtNatv6Entry extends NATv6Entry{

  protected int protocol;
  protected int v6SrcPort;
  protected int v6DstPort;
  protected int v4SrcPort;
  protected int v4DstPort;

  public ExtNatv6Entry(IPCResponseFactory factory) {
    super(factory);
  }


  /**
   * @return protocol of this object
   */
  public int getProtocol() {
    return protocol;
  }

  /**
   * @param protocol set protocol of this object to specified protocol
   */
  public void setProtocol(int protocol) {
    this.protocol = protocol;
  }


  /**
   * @return v6SrcPort of this object
   */
  public int getV6SrcPort() {
    return v6SrcPort;
  }

  /**
   * @param v6SrcPort set v6SrcPort of this object to specified v6SrcPort
   */
  public void setV6SrcPort(int v6SrcPort) {
    this.v6SrcPort = v6SrcPort;
  }


  /**
   * @return v6DstPort of this object
   */
  public int getV6DstPort() {
    return v6DstPort;
  }

  /**
   * @param v6DstPort set v6DstPort of this object to specified v6DstPort
   */
  public void setV6DstPort(int v6DstPort) {
    this.v6DstPort = v6DstPort;
  }


  /**
   * @return v4SrcPort of this object
   */
  public int getV4SrcPort() {
    return v4SrcPort;
  }

  /**
   * @param v4SrcPort set v4SrcPort of this object to specified v4SrcPort
   */
  public void setV4SrcPort(int v4SrcPort) {
    this.v4SrcPort = v4SrcPort;
  }


  /**
   * @return v4DstPort of this object
   */
  public int getV4DstPort() {
    return v4DstPort;
  }

  /**
   * @param v4DstPort set v4DstPort of this object to specified v4DstPort
   */
  public void setV4DstPort(int v4DstPort) {
    this.v4DstPort = v4DstPort;
  }


	@Override
	public void read(EncodedBuffer buffer) {
    // The reads follow a fixed order: protocol, the v6 source and destination ports, then the v4
    // ones. Reordering them shifts every later field in the buffer.
    protocol = readInt(buffer);

    v6SrcPort = readInt(buffer);

    v6DstPort = readInt(buffer);

    v4SrcPort = readInt(buffer);

    v4DstPort = readInt(buffer);
	}

}

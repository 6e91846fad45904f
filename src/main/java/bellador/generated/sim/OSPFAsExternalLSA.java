/*
 * Holds the body of an AS-external OSPF LSA, filled by read from an encoded payload and exposed
 * through plain getters and setters. It extends OSPFLSA and adds the mask, external metric type
 * flag, metric, forwarding address and route tag.
 */
package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

public class OSPFAsExternalLSA extends OSPFLSA {
  protected IPAddress networkMask;
  /**
   * Stored as a boolean that read fills with readBoolean.
   */
  protected boolean eBit;
  protected int metric;
  protected IPAddress forwardingAddress;
  protected int externalRouteTag;

  public OSPFAsExternalLSA(IPCResponseFactory factory) {
    super(factory);
  }

  /** The mask for the destination network. */
  public IPAddress getNetworkMask() {
    return networkMask;
  }

  public void setNetworkMask(IPAddress networkMask) {
    this.networkMask = networkMask;
  }

  /** External Metric Type. */
  public boolean getEBit() {
    return eBit;
  }

  public void setEBit(boolean eBit) {
    this.eBit = eBit;
  }

  /** The cost of this route. */
  public int getMetric() {
    return metric;
  }

  public void setMetric(int metric) {
    this.metric = metric;
  }

  /** The next hop. */
  public IPAddress getForwardingAddress() {
    return forwardingAddress;
  }

  public void setForwardingAddress(IPAddress forwardingAddress) {
    this.forwardingAddress = forwardingAddress;
  }

  /** Route tag for external routes. */
  public int getExternalRouteTag() {
    return externalRouteTag;
  }

  public void setExternalRouteTag(int externalRouteTag) {
    this.externalRouteTag = externalRouteTag;
  }

  /**
   * The fields are read one after another from the same buffer, so this order must match the
   * payload layout exactly; swapping two reads would shift every later field.
   */
  @Override
  public void read(EncodedBuffer payload) {
    networkMask = readIPAddress(payload);
    eBit = readBoolean(payload);
    metric = readInt(payload);
    forwardingAddress = readIPAddress(payload);
    externalRouteTag = readInt(payload);
  }

}

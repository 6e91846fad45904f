/*
 * Holds a network LSA body: the network mask and the router IDs attached to the network. read
 * decodes both from an encoded payload, and the getters and setters expose them.
 */
package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.EncodedBuffer;

import bellador.ipc.IPCResponseFactory;

import java.util.ArrayList;
import java.util.List;

public class OSPFNetworkLSA extends OSPFLSA {
  protected IPAddress mask;
  /**
   * Stays null until read or setRouters assigns it, and setRouters keeps the caller's list itself.
   */
  protected List<IPAddress> routers;

  public OSPFNetworkLSA(IPCResponseFactory factory) {
    super(factory);
  }

  /** The mask for the destination network. */
  public IPAddress getMask() {
    return mask;
  }

  public void setMask(IPAddress mask) {
    this.mask = mask;
  }

  /** Router IDs attached to the network. */
  public List<IPAddress> getRouters() {
    return routers;
  }

  public void setRouters(List<IPAddress> routers) {
    this.routers = routers;
  }

  /**
   * Each call builds a fresh ArrayList from the decoded vector and casts each element to
   * IPAddress, so a non-address element throws ClassCastException and an empty vector gives an
   * empty list.
   */
  @Override
  public void read(EncodedBuffer payload) {
    mask = readIPAddress(payload);
    List list = readVector(payload);
    routers = new ArrayList<>();
    for (Object o : list) {
      routers.add((IPAddress) o);
    }
  }

}

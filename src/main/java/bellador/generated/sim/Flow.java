package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * IPsec Flow
 */

@SuppressWarnings("unused")
public class Flow extends IPCObject
{

  public  Flow(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /**
   * Upper bound for walking this flow's peers with getPeerAt.
   */
  public int getPeerCount() {
    return getInt("getPeerCount");
  }


  /**
   * gets an IPsec peer
   * @param num index of the IPsec peer
   * @return an IPsec peer
   */
  public IPsecPeer getPeerAt(int num) {
    // The factory builds the peer against this flow. The index is passed through unchecked.
    return getFactory().getPeerAt(this, num);
  }


  /**
   * gets an IPsec peer by IP address
   * @param ip peer ip address
   * @return An IPsec peer specified by IP address
   */
  public IPsecPeer getPeerByIp(IPAddress ip) {
    return getFactory().getPeerByIp(this, ip);
  }

}

package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * A class that represents an IPsec Peer
 */
@SuppressWarnings("unused")
public class IPsecPeer extends IPCObject
{

  public  IPsecPeer(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * gets the current SA group of this peer
   * @return the current SA group
   */
  public IPsecSaGroup getCurrentSaGroup() {
    // The factory builds the SA group against this peer.
    return getFactory().getCurrentSaGroup(this);
  }


  /**
   * @return Peer address
   */
  public IPAddress getPeerIp() {
    // Cast to IPAddress. A null result passes through unchanged.
    return (IPAddress) getObject("getPeerIp");
  }

}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * An IPsec SA
 */

@SuppressWarnings("unused")
public class IPsecSa extends IPCObject
{

  public  IPsecSa(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * sets the name of the crypto map for the SA
   * @param name crypto map name
   */
  public void setCryptoMapName(String name) {
    send("setCryptoMapName", name);
  }

  /**
   * gets the name of the crypto map for the SA
   * @return The name of the crypto map for the SA
   */
  public String getCryptoMapName() {
    // Cast to String. A null result passes through unchanged.
    return (String) getObject("getCryptoMapName");
  }

}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * A set of AH and ESP IPsec SA.
 */


@SuppressWarnings("unused")
public class IPsecSaGroup extends IPCObject
{

  public  IPsecSaGroup(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * gets the ESP outbound SA
   * @return ESP outbound SA
   */
  public IPsecSa getEspOutbound() {
    // Each of the four SA getters has the factory build the SA against this group.
    return getFactory().getEspOutbound(this);
  }


  /**
   * gets the ESP inbound SA
   * @return ESP inbound SA
   */
  public IPsecSa getEspInbound() {
    return getFactory().getEspInbound(this);
  }


  /**
   * gets the AH outbound SA
   * @return AH outbound SA
   */
  public IPsecSa getAhOutbound() {
    return getFactory().getAhOutbound(this);
  }


  /**
   * gets the AH inbound SA
   * @return AH inbound SA
   */
  public IPsecSa getAhInbound() {
    return getFactory().getAhInbound(this);
  }


  /**
   * sets the SA lifetime in seconds
   * @param lifetime SA lifetime in seconds
   */
  public void setLifetime(int lifetime) {
    // The setter is named setLifetime, but the matching getter is getLifeTime with a capital T.
    send("setLifetime", lifetime);
  }

  /**
   * gets the SA lifetime in seconds
   * @return The SA lifetime in seconds
   */
  public int getLifeTime() {
    return getInt("getLifeTime");
  }

}

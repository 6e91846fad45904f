package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * for getting and setting HostIp settings
 */

public class HostIp extends Process
{

  public  HostIp(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * @param ipAddress A valid IPv4 Address
   */
  public void setDefaultGateway(IPAddress ipAddress) {
    // The address object is sent as given.
    send("setDefaultGateway", ipAddress);
  }

  /**
   * Retrieves the default gateway
   * @return An IPAddress Object containing the default gateway
   */
  public IPAddress getDefaultGateway() {
    // Cast to IPAddress. A null result passes through unchanged.
    return (IPAddress) getObject("getDefaultGateway");
  }

}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * An HTTPs server on a device
 */

public class HTTPsServer extends HTTPServer
{

  public  HTTPsServer(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * set a flag for whether HTTPs server will be used to service HTTP clients
   * @param enable set the flag if HTTPs is to be used for HTTP clients
   */
  public void setHttpsEnable(boolean enable) {
    // A separate flag from the inherited setEnable and isEnabled pair.
    send("setHttpsEnable", enable);
  }

  /**
   * @return the flag for if HTTPs will be used for HTTP clients
   */
  public boolean isHttpsEnabled() {
    // Reads only the HTTPs flag. The inherited isEnabled reads the server flag.
    return getBool("isHttpsEnabled");
  }

}

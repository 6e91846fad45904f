package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * An HTTP server on a device
 */

public class HTTPServer extends Process
{

  public  HTTPServer(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * set a flag for whether the HTTP server is enabled or disabled
   * @param enable this flag should either enable or not enable the server
   */
  public void setEnable(boolean enable) {
    // Only sends the flag and reads nothing back. Use isEnabled to see the stored state.
    send("setEnable", enable);
  }

  /**
   * Returns if the HTTP server is enabled or not
   */
  public boolean isEnabled() {
    return getBool("isEnabled");
  }


  /**
   * Get the contents of a page inside the HTTP server
   * @param name the name of the page to retrieve
   * @return the contents of the page
   */
  public String getPage(String name) {
    // Cast to String. A null result passes through unchanged.
    return (String) getObject("getPage", name);
  }

  /**
   * @return server's username
   */
  public String getUsername() {
    return (String) getObject("getUsername");
  }

  /**
   * @return server's password
   */
  public String getPassword() {
    // Comes back as a plain String through the same cast as getUsername.
    return (String) getObject("getPassword");
  }


  /**
   * @param user the server's username
   */
  public void setUsername(String user) {
    send("setUsername", user);
  }

  /**
   * @param pass the server's password
   */
  public void setPassword(String pass) {
    send("setPassword", pass);
  }

}

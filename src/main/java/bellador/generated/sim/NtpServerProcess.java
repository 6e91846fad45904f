/*
 * Controls an NTP server process. The setters go through send and return nothing, while the
 * getters read a boolean, a long or a string reply from the call named by their constant.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

public class NtpServerProcess extends Process {
  public NtpServerProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  public void setEnabled(boolean isEnabled) {
    send(SET_ENABLED, isEnabled);
  }

  private static final String SET_ENABLED = "setEnabled";

  public boolean isEnabled() {
    return getBool(IS_ENABLED);
  }

  private static final String IS_ENABLED = "isEnabled";

  /**
   * The key id is sent as a long through send, with no reply, so a failed set is not reported
   * here; getKeyId reads the value back.
   */
  public void setKeyID(long keysID) {
    send(SET_KEY_I_D, keysID);
  }

  private static final String SET_KEY_I_D = "setKeyID";

  public long getKeyId() {
    return getLong(GET_KEY_ID);
  }

  private static final String GET_KEY_ID = "getKeyId";

  /**
   * The reply is cast to String, so a reply of any other type throws ClassCastException.
   */
  public String getServerMd5Str() {
    return (String) getObject(GET_SERVER_MD5_STR);
  }

  private static final String GET_SERVER_MD5_STR = "getServerMd5Str";

}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * A class that represents a policy for IKE negotiation.  Each IKE
 * policy has priority number, encryption key bits, and lifetime
 * value.
 */
@SuppressWarnings("unused")
public class IkePolicy extends IPCObject
{

  public  IkePolicy(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * sets the IKE priority number for this IKE instance
   * @param prio new Priority number
   */
  public void setPriorityNum(int prio) {
    // Setters here send without a reply. Read back with the matching getter to see the stored
    // value.
    send("setPriorityNum", prio);
  }

  /**
   * Returns the IKE priority number
   */
  public int getPriorityNum() {
    return getInt("getPriorityNum");
  }


  /**
   * sets IKE Encryption key bits for this policy
   * @param bits encryption key bits
   */
  public void setEncryKeyBits(int bits) {
    send("setEncryKeyBits", bits);
  }

  /**
   * Returns IKE Encryption key bits
   */
  public int getEncryKeyBits() {
    return getInt("getEncryKeyBits");
  }


  /**
   * sets SA lifetime value for this policy
   * @param lifetime SA lifetime value
   */
  public void setLifetime(int lifetime) {
    // Sent as a plain int, like the priority and key bits.
    send("setLifetime", lifetime);
  }

  /**
   * Returns SA lifetime value
   */
  public int getLifetime() {
    return getInt("getLifetime");
  }

}

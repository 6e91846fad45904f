package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * A class that represents an IPsec Process.  The IPsec Process
 * contains a list of crypto map sets and a global SA lifetime in seconds.
 */

@SuppressWarnings("unused")
public class IPsecProcess extends Process
{

  public  IPsecProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * queries for the Global SA lifetime, in seconds
   * @return Global SA lifetime in seconds
   */
  public int getGlobalLifeTime() {
    // The getter and setGlobalLifeTime both use seconds.
    return getInt("getGlobalLifeTime");
  }


  /**
   * sets the Global SA lifetime, in seconds
   * @param lifetime Global SA lifetime in seconds
   */
  public void setGlobalLifeTime(int lifetime) {
    send("setGlobalLifeTime", lifetime);
  }

  /**
   * Returns the number of crypto map sets in this class
   */
  public int getCryptoMapSetCount() {
    // Upper bound for the index passed to getCryptoMapSetAt.
    return getInt("getCryptoMapSetCount");
  }


  /**
   * gets a crypto map set at a given index
   * @param num index of crypto maps set
   * @return crypto map set
   */
  public CryptoMapSet getCryptoMapSetAt(int num) {
    return getFactory().getCryptoMapSetAt(this, num);
  }


  /**
   * add a crypto map set to IPsecProcess
   * @param name crypto map set name
   * @param seq Sequence number
   */
  public void addCryptoMapSetByNameSeq(String name, int seq) {
    // Name and sequence number are sent together. Nothing comes back to confirm the add.
    send("addCryptoMapSetByNameSeq", name, seq);
  }

  /**
   * Upper bound for the index passed to getTransformSetAt.
   */
  public int getTransformSetCount() {
    return getInt("getTransformSetCount");
  }


  /**
   * gets a transform set at a given index
   * @param num index of transform set
   * @return transform set
   */
  public TransformSet getTransformSetAt(int num) {
    return getFactory().getTransformSetAt(this, num);
  }


  /**
   * gets a transform set by its name
   * @param name transform set name
   * @return transform set by name
   */
  public TransformSet getTransformSetbyName(String name) {
    // The name lookup goes through the factory, like the index-based getter.
    return getFactory().getTransformSetbyName(this, name);
  }


  /**
   * adds a transform set to list of current transform sets
   * @param name new transform name to add to transform sets
   */
  public void addTransformSetByName(String name) {
    send("addTransformSetByName", name);
  }


  /**
   * removes a transform set from the list of current transform sets
   * @param name name of transform set to remove
   */
  public void removeTransformSetByName(String name) {
    // Sends the name and reads no reply. isTransformSetUsedByMap reports whether a map uses the
    // set.
    send("removeTransformSetByName", name);
  }


  /**
   * determines if a transform set is used by a map
   * @param transformName name of the transform to check
   * @return true if the transform set is used by a map
   */
  public boolean isTransformSetUsedByMap(String transformName) {
    return getBool("isTransformSetUsedByMap", transformName);
  }

  /**
   * Upper bound for the index passed to getIkePolicyAt.
   */
  public int getIkePolicyCount() {
    return getInt("getIkePolicyCount");
  }


  /**
   * gets a ike policy at a given index
   * @param num index of ike policy
   * @return ike policy
   */
  public IkePolicy getIkePolicyAt(int num) {
    return getFactory().getIkePolicyAt(this, num);
  }

}

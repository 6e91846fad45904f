package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.SigEventAction;
import bellador.generated.enums.TriState;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Representation of an ICMP signature
 */

@SuppressWarnings("unused")
public class ICMPSignature extends IPCObject
{

  public  ICMPSignature(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /**
   * @return the signature id of this signature
   */
  public int getSigId() {
    return getInt("getSigId");
  }

  /**
   * @return the sub id of this signature
   */
  public int getSubId() {
    return getInt("getSubId");
  }


  /**
   * see if an ICMP signature is retired
   * @return a TriState object that will tell the status of this ICMP signature.
   */
  public TriState getRetired() {
    // Tri-state values travel as ints and are mapped back through TriState.fromIntValue.
    return TriState.fromIntValue(getInt("getRetired"));
  }


  /**
   * get the status of the current ICMP signature
   * @return tri-state object indicating the status of this icmp signature
   */
  public TriState getEnabled() {
    // Like getRetired, the int comes back through TriState.fromIntValue.
    return TriState.fromIntValue(getInt("getEnabled"));
  }

  /**
   * @return the number of event actions
   */
  public int getEventActionCount() {
    // Upper bound for the index passed to getEventActionAt.
    return getInt("getEventActionCount");
  }


  /**
   * @param index the index of the event action to receive
   * @return the event action at the specified index
   */
  public SigEventAction getEventActionAt(int index) {
    // The returned int is mapped through SigEventAction.fromIntValue.
    return SigEventAction.fromIntValue(getInt("getEventActionAt", index));
  }


  /**
   * set the retired property of the given signature
   * @param value the new retired state
   */
  public void setRetired(TriState value) {
    // The value is sent as its int. A null value throws before anything is sent.
    send("setRetired", value.getIntValue());
  }

  /**
   * set the enabled property of the given signature
   * @param value the new enabled state
   */
  public void setEnabled(TriState value) {
    send("setEnabled", value.getIntValue());
  }

  /**
   * update the event actions of the given ICMP signature
   * @param eventAction an enum that will determine what to do in the specific case the ICMP signature gets fired
   */
  public void setEventAction(SigEventAction eventAction) {
    // Sends a single action as its int value. A null eventAction throws before the call.
    send("setEventAction", eventAction.getIntValue());
  }

}

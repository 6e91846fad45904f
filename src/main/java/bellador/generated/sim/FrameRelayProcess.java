package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.FrameRelayEncapsulationType;
import bellador.generated.enums.LMIType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Facilitates interaction with a Frame Relay process
 */
@SuppressWarnings("unused")
public class FrameRelayProcess extends PortKeepAliveProcess
{

  public  FrameRelayProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * sets the FrameRelay LMI type to the one specified
   * @param lmiType The type specified
   */
  public void setLmiType(LMIType lmiType) {
    // The LMI type is sent as its int value. A null lmiType throws before the call.
    send("setLmiType", lmiType.getIntValue());
  }

  /**
   * specifies a DTE or DCE FrameRelay encapsulationType
   * @param encapType a DTE or DCE FrameRelay encapsulationType
   */
  public void setEncapType(FrameRelayEncapsulationType encapType) {
    send("setEncapType", encapType.getIntValue());
  }

  /**
   * gets the encapsulation type of this Frame Relay
   * @return the encapsulation type of this Frame Relay
   */
  public FrameRelayEncapsulationType getEncapType() {
    // The remote int is mapped back through fromIntValue. What an unknown value yields depends on
    // that enum.
    return FrameRelayEncapsulationType.fromIntValue(getInt("getEncapType"));
  }

  /**
   * @return the lmi fr type
   */
  public LMIType getLmiType() {
    return LMIType.fromIntValue(getInt("getLmiType"));
  }


  /**
   * add a static Frame Relay map entry
   * @param ip IPAddress of the mapping
   * @param dlci dlci for the static frame relay map
   * @param isBroadCast is the mapping a broadcast mapping
   * @param encapType encapsulation type
   * @param portName Port for the fr mapping
   * @return true if the entry was added successfully
   */
  public boolean addMapEntry(IPAddress ip, int dlci, boolean isBroadCast, FrameRelayEncapsulationType encapType, String portName) {
    // encapType is sent as its int value, and a null encapType throws before the call. The dlci
    // goes out as an int, though map entries read it back as a short.
    return getBool("addMapEntry", ip, dlci, isBroadCast, encapType.getIntValue(), portName);
  }


  /**
   * adds a static frame relay dlci to the serial port
   * @param portName serial port for the dlci
   * @param dlci the dlci to be added
   * @return true if the dlci was added successfully
   */
  public boolean addIntDlciEntry(String portName, int dlci) {
    // The port name comes first here. getIntDlciEntryAt takes the index first and the port name
    // second.
    return getBool("addIntDlciEntry", portName, dlci);
  }


  /**
   * delete a static Frame Relay map entry
   * @param portName port of the entry to delete
   * @param ip IPAddress of the entry to delete
   * @return true if deletion was successful
   */
  public boolean deleteMapEntry(String portName, IPAddress ip) {
    return getBool("deleteMapEntry", portName, ip);
  }


  /**
   * deletes a static frame relay dlci
   * @param portName serial port for the dlci
   * @param dlci the dlci to be deleted
   * @return true if delete was successful
   */
  public boolean deleteIntDlciEntry(String portName, int dlci) {
    return getBool("deleteIntDlciEntry", portName, dlci);
  }


  /**
   * gets a Frame Relay map entry at a specific position
   * @param pos position of the entry to get
   * @param intf FrameRelay interface
   * @return null or FrameRelayMapEntry at pos
   */
  public FrameRelayMapEntry getMapEntryAt(int pos, String intf) {
    // The cast throws ClassCastException if the remote result is another type. A null result
    // passes through.
    return (FrameRelayMapEntry) getObject("getMapEntryAt", pos, intf);
  }

  /**
   * gets a static frame relay dlci from a serial port
   * @param index index of the dlci
   * @param portName serial port for the dlci
   * @return the dlci from a serial port
   */
  public short getIntDlciEntryAt(int index, String portName) {
    return getShort("getIntDlciEntryAt", index, portName);
  }


  /**
   * gets a DLCI from the LMI DLCI table
   * @param pos position of the entry to get
   * @return the DLCI that was obtained from the LMI DLCI table
   */
  public short getLmiDlciEntryAt(int pos) {
    return getShort("getLmiDlciEntryAt", pos);
  }


  /**
   * gets a DLCI's status from the DLCI table
   * @param dlci the DLCI to get the status of
   * @return true if the DLCI is active
   */
  public boolean getLmiDlciStatusEntryAt(int dlci) {
    return getBool("getLmiDlciStatusEntryAt", dlci);
  }

  /**
   * Count of map entries on the given port, used to bound pos in getMapEntryAt.
   */
  public int getMapEntryCount(String portName) {
    return getInt("getMapEntryCount", portName);
  }

  /**
   * Count for the given port, used to iterate getIntDlciEntryAt.
   */
  public int getIntDlciEntryCount(String portName) {
    return getInt("getIntDlciEntryCount", portName);
  }

  /**
   * Size of the LMI DLCI table, used to iterate getLmiDlciEntryAt.
   */
  public int getLmiDlciEntryCount() {
    return getInt("getLmiDlciEntryCount");
  }


  /**
   * @param dlci used to find the port with a dlci mapping to another port
   * @return Port specified by the inverse dlci lookup
   */
  public Port getIntDlciToPort(int dlci) {
    // The factory builds the Port against this process from the given dlci.
    return getFactory().getIntDlciToPort(this, dlci);
  }


  /**
   * clears inverse arp entries in the dlci table
   */
  public void clearInvArpEntries() {
    send("clearInvArpEntries");
  }

  /**
   * @return DLCITable object containing dlci table info
   */
  public DLCITable getDlciTable() {
    // The cast throws ClassCastException if the remote result is not a DLCITable. A null result
    // passes through.
    return (DLCITable) getObject("getDlciTable");
  }

}

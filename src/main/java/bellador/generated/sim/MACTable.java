package bellador.generated.sim;

import apicore.message.MACAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class MACTable extends IPCObject {
  public MACTable(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /** Adds an MAC entry to this table. */
  public boolean addMacEntry(MACAddress addr, String port) {
    return getBool(ADD_MAC_ENTRY, addr, port);
  }

  private static final String ADD_MAC_ENTRY = "addMacEntry";

  /** Removes an MAC entry from this table. */
  public boolean removeMacEntry(MACAddress addr, String port) {
    return getBool(REMOVE_MAC_ENTRY, addr, port);
  }

  private static final String REMOVE_MAC_ENTRY = "removeMacEntry";

  /** Gets an MAC entry by index of position. */
  public MACEntry getEntryAt(int pos) {
    return (MACEntry) getObject(GET_ENTRY_AT, pos);
  }

  private static final String GET_ENTRY_AT = "getEntryAt";

  /** Removes MAC entry by tableIndex. */
  public void removeEntryAt(int tableIndex) {
    // Uses send, so unlike removeMacEntry no success flag comes back.
    send(REMOVE_ENTRY_AT, tableIndex);
  }

  private static final String REMOVE_ENTRY_AT = "removeEntryAt";

  /** Gets the number of MAC entries in the table. */
  public int getEntryCount() {
    return getInt(GET_ENTRY_COUNT);
  }

  private static final String GET_ENTRY_COUNT = "getEntryCount";

  /** Gets entry by MAC address. */
  public MACEntry getEntryOfMac(MACAddress mac) {
    // The MAC is the only key here, although entries are added and removed by address and port
    // together.
    return (MACEntry) getObject(GET_ENTRY_OF_MAC, mac);
  }

  private static final String GET_ENTRY_OF_MAC = "getEntryOfMac";

  /** Clears this MAC table. */
  public void clearMacTable() {
    // Like removeEntryAt, this returns nothing, so the caller cannot tell from this call whether
    // anything was removed.
    send(CLEAR_MAC_TABLE);
  }

  private static final String CLEAR_MAC_TABLE = "clearMacTable";

}

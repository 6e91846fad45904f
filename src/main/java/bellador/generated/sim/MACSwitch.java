/*
 * Wraps a switch's static MAC configuration as a Process. Each method passes a fixed call name and
 * its arguments to getBool, getInt or getObject and returns the reply. A static entry is keyed by
 * MAC address, VLAN and port name, and addStaticMac, removeStaticMac and isEntryExisted all take
 * that same triple.
 */
package bellador.generated.sim;

import apicore.message.MACAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

public class MACSwitch extends Process {
  public MACSwitch(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  public boolean addStaticMac(MACAddress mac, int vlan, String port) {
    return getBool(ADD_STATIC_MAC, mac, vlan, port);
  }

  private static final String ADD_STATIC_MAC = "addStaticMac";

  public boolean removeStaticMac(MACAddress mac, int vlan, String port) {
    return getBool(REMOVE_STATIC_MAC, mac, vlan, port);
  }

  private static final String REMOVE_STATIC_MAC = "removeStaticMac";

  public int getStaticMacCount() {
    return getInt(GET_STATIC_MAC_COUNT);
  }

  private static final String GET_STATIC_MAC_COUNT = "getStaticMacCount";

  /**
   * pos is a position used with getStaticMacCount; the reply is cast to StaticMac, so any other
   * reply type throws ClassCastException here.
   */
  public StaticMac getGlobalMacAt(int pos) {
    return (StaticMac) getObject(GET_GLOBAL_MAC_AT, pos);
  }

  private static final String GET_GLOBAL_MAC_AT = "getGlobalMacAt";

  /**
   * Only the port name is sent, so this checks for any static entry on the port, whatever its MAC
   * or VLAN.
   */
  public boolean portExistedInStatic(String port) {
    return getBool(PORT_EXISTED_IN_STATIC, port);
  }

  private static final String PORT_EXISTED_IN_STATIC = "portExistedInStatic";

  public boolean isEntryExisted(MACAddress mac, int vlan, String port) {
    return getBool(IS_ENTRY_EXISTED, mac, vlan, port);
  }

  private static final String IS_ENTRY_EXISTED = "isEntryExisted";

}

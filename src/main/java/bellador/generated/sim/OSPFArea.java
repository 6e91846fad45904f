package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Pair;

import bellador.generated.enums.OSPFAuthType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class OSPFArea extends IPCObject {
  public OSPFArea(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /** Gets area ID in IP address format. */
  public IPAddress getAreaId() {
    return (IPAddress) getObject(GET_AREA_ID);
  }

  private static final String GET_AREA_ID = "getAreaId";

  /** Sets the authentication type. */
  public void setAuthentication(OSPFAuthType type) {
    // The enum travels as its int value and comes back through fromIntValue, so both ends must
    // share the numbering.
    send(SET_AUTHENTICATION, type.getIntValue());
  }

  private static final String SET_AUTHENTICATION = "setAuthentication";

  /** Gets the authentication type. */
  public OSPFAuthType getAuthentication() {
    return OSPFAuthType.fromIntValue(getInt(GET_AUTHENTICATION));
  }

  private static final String GET_AUTHENTICATION = "getAuthentication";

  /** Gets number of configured ports in the area. */
  public int getConfiguredPortCount() {
    return getInt(GET_CONFIGURED_PORT_COUNT);
  }

  private static final String GET_CONFIGURED_PORT_COUNT = "getConfiguredPortCount";

  /** Gets number of configured networks in the area. */
  public int getConfiguredNetworkCount() {
    return getInt(GET_CONFIGURED_NETWORK_COUNT);
  }

  private static final String GET_CONFIGURED_NETWORK_COUNT = "getConfiguredNetworkCount";

  /** Gets the network at the specified position. */
  public Pair<IPAddress,IPAddress> getConfiguredNetworkAt(int position) {
    // The reply is a raw Pair. Each element is cast to IPAddress and rewrapped in a typed Pair, so
    // a different element type fails here with ClassCastException.
    Pair pair = (Pair) getObject(GET_CONFIGURED_NETWORK_AT, position);
    return new Pair<>((IPAddress) pair.getFirst(), (IPAddress) pair.getSecond());
  }

  private static final String GET_CONFIGURED_NETWORK_AT = "getConfiguredNetworkAt";

  /** Gets the neighbor table for the specified port. */
  public OSPFNeighborTable getNeighborTable(String portName) {
    // The table is built by the factory from this area and the port name, not fetched with
    // getObject.
    return getFactory().getNeighborTable(this, portName);
  }

  /** Gets the OSPF database for the area. */
  public OSPFDatabase getDatabase() {
    return (OSPFDatabase) getObject(GET_DATABASE);
  }

  private static final String GET_DATABASE = "getDatabase";

  /** Gets the total flood length for the specified port. */
  public int getFloodLength(String portName) {
    // These flood statistics are per port, and the port name is the only argument.
    // OSPFNeighborTable has the same remote names with no port argument, because each table
    // belongs to one port.
    return getInt(GET_FLOOD_LENGTH, portName);
  }

  private static final String GET_FLOOD_LENGTH = "getFloodLength";

  /** Gets the last flood length for the specified port. */
  public int getLastFloodLength(String portName) {
    return getInt(GET_LAST_FLOOD_LENGTH, portName);
  }

  private static final String GET_LAST_FLOOD_LENGTH = "getLastFloodLength";

  /** Gets the timestamp of the last flood. */
  public int getLastFloodTime(String portName) {
    return getInt(GET_LAST_FLOOD_TIME, portName);
  }

  private static final String GET_LAST_FLOOD_TIME = "getLastFloodTime";

  /** Gets the max flood length for the specified port. */
  public int getMaxFloodLength(String portName) {
    return getInt(GET_MAX_FLOOD_LENGTH, portName);
  }

  private static final String GET_MAX_FLOOD_LENGTH = "getMaxFloodLength";

  /** Gets the maximum flood time. */
  public int getMaxFloodTime(String portName) {
    return getInt(GET_MAX_FLOOD_TIME, portName);
  }

  private static final String GET_MAX_FLOOD_TIME = "getMaxFloodTime";

  /** Gets the spf count in this area. */
  public int getSpfCount() {
    return getInt(GET_SPF_COUNT);
  }

  private static final String GET_SPF_COUNT = "getSpfCount";

}

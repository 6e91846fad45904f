package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Pair;

import bellador.generated.enums.OSPFAuthType;
import bellador.generated.enums.OSPFDefaultInfoOrig;
import bellador.generated.enums.OSPFLogChanges;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Proxy for one OSPF process. Each call forwards the string in its constant as the remote method
 * name, and enums cross the wire as their int values.
 */
public class OSPFProcess extends RoutingProtocol {
  public OSPFProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /** Gets the ospf process id. */
  public int getProcessId() {
    return getInt(GET_PROCESS_ID);
  }

  private static final String GET_PROCESS_ID = "getProcessId";

  /** Gets the router id. */
  public IPAddress getRouterId() {
    return (IPAddress) getObject(GET_ROUTER_ID);
  }

  private static final String GET_ROUTER_ID = "getRouterId";

  /** Returns the total number of areas in this routing protocol. */
  public int getAreaCount() {
    return getInt(GET_AREA_COUNT);
  }

  private static final String GET_AREA_COUNT = "getAreaCount";

  /** Gets the area at the specified position. */
  public OSPFArea getAreaAt(int index) {
    return getFactory().getAreaAt(this, index);
  }

  /** Gets the area with the specified area id. */
  public OSPFArea getArea(IPAddress areaId) {
    return getFactory().getArea(this, areaId);
  }

  /** Removes an area from this routing protocol. */
  public void removeArea(IPAddress areaId) {
    // Sent without a reply, so the caller cannot tell whether the area existed.
    send(REMOVE_AREA, areaId);
  }

  private static final String REMOVE_AREA = "removeArea";

  /** Sets the authentication for the area. Returns true on success. */
  public boolean setAreaAuthentication(IPAddress areaId, OSPFAuthType auth) {
    // The auth type is sent as its int value, and false reports failure.
    return getBool(SET_AREA_AUTHENTICATION, areaId, auth.getIntValue());
  }

  private static final String SET_AREA_AUTHENTICATION = "setAreaAuthentication";

  /** Returns the total number of areas using manual authentication. */
  public int getAreaAuthenticationCount() {
    return getInt(GET_AREA_AUTHENTICATION_COUNT);
  }

  private static final String GET_AREA_AUTHENTICATION_COUNT = "getAreaAuthenticationCount";

  /** Gets the area that uses manual authentication at the given position. */
  public Pair<Integer,IPAddress> getAreaAuthenticationAt(int index) {
    // The raw Pair is rewrapped with a cast on each element, Integer first and IPAddress second. A
    // reply carrying other types fails here with ClassCastException.
    Pair pair = (Pair) getObject(GET_AREA_AUTHENTICATION_AT, index);
    return new Pair<>((Integer) pair.getFirst(), (IPAddress) pair.getSecond());
  }

  private static final String GET_AREA_AUTHENTICATION_AT = "getAreaAuthenticationAt";

  /** Gets the authentication type of the specific area. */
  public OSPFAuthType getAreaAuthentication(IPAddress areaId) {
    return OSPFAuthType.fromIntValue(getInt(GET_AREA_AUTHENTICATION, areaId));
  }

  private static final String GET_AREA_AUTHENTICATION = "getAreaAuthentication";

  /** Sets the default information originate. */
  public void setDefaultInfoOrig(OSPFDefaultInfoOrig info) {
    send(SET_DEFAULT_INFO_ORIG, info.getIntValue());
  }

  private static final String SET_DEFAULT_INFO_ORIG = "setDefaultInfoOrig";

  /** Gets the default information originate. */
  public OSPFDefaultInfoOrig getDefaultInfoOrig() {
    return OSPFDefaultInfoOrig.fromIntValue(getInt(GET_DEFAULT_INFO_ORIG));
  }

  private static final String GET_DEFAULT_INFO_ORIG = "getDefaultInfoOrig";

  /** Sets the level of log for the change of route status. */
  public void setLogAdjacencyChanges(OSPFLogChanges detail) {
    send(SET_LOG_ADJACENCY_CHANGES, detail.getIntValue());
  }

  private static final String SET_LOG_ADJACENCY_CHANGES = "setLogAdjacencyChanges";

  /** Gets the level of log for the change of route status. */
  public OSPFLogChanges getLogAdjacencyChanges() {
    return OSPFLogChanges.fromIntValue(getInt(GET_LOG_ADJACENCY_CHANGES));
  }

  private static final String GET_LOG_ADJACENCY_CHANGES = "getLogAdjacencyChanges";

  /** Adds an OSPF network statement */
  public void addConfiguredNetwork(IPAddress address, IPAddress mask, IPAddress areaId) {
    // Add and remove both send the address, the mask and the area id in this order, and neither
    // reports success.
    send(ADD_CONFIGURED_NETWORK, address, mask, areaId);
  }

  private static final String ADD_CONFIGURED_NETWORK = "addConfiguredNetwork";

  public void removeConfigureNetwork(IPAddress address, IPAddress mask, IPAddress areaId) {
    // The remote name is removeConfigureNetwork, without the d, and the string must keep that
    // spelling.
    send(REMOVE_CONFIGURE_NETWORK, address, mask, areaId);
  }

  private static final String REMOVE_CONFIGURE_NETWORK = "removeConfigureNetwork";

  /** Returns the total number of network statements in this routing protocol. */
  public int getConfNetworkCount() {
    return getInt(GET_CONF_NETWORK_COUNT);
  }

  private static final String GET_CONF_NETWORK_COUNT = "getConfNetworkCount";

  /** Gets the network statements at the specified position. */
  public OSPFAreaNetwork getConfNetworkAt(int index) {
    return (OSPFAreaNetwork) getObject(GET_CONF_NETWORK_AT, index);
  }

  private static final String GET_CONF_NETWORK_AT = "getConfNetworkAt";

  /** Gets the area id of a network. */
  public IPAddress getAreaId(IPAddress address, IPAddress mask) {
    // Looks up the area of a network given by its address and mask. The reply is cast to
    // IPAddress.
    return (IPAddress) getObject(GET_AREA_ID, address, mask);
  }

  private static final String GET_AREA_ID = "getAreaId";

  /** Configure default passive interface. */
  public void setDefaultPassiveInt(boolean isPassive) {
    // Sets the default for all ports. setPassiveInt sets a single port by name, and neither call
    // returns a result.
    send(SET_DEFAULT_PASSIVE_INT, isPassive);
  }

  private static final String SET_DEFAULT_PASSIVE_INT = "setDefaultPassiveInt";

  /** Default passive interface configuration. */
  public boolean getDefaultPassiveInt() {
    return getBool(GET_DEFAULT_PASSIVE_INT);
  }

  private static final String GET_DEFAULT_PASSIVE_INT = "getDefaultPassiveInt";

  /** Configure passive interface. */
  public void setPassiveInt(String portName, boolean isPassive) {
    send(SET_PASSIVE_INT, portName, isPassive);
  }

  private static final String SET_PASSIVE_INT = "setPassiveInt";

  /** Generates OSPF routes for the destination address. */
  public void generateOspfRoutes(IPAddress dstIp) {
    // Sent without a reply, so the routes are not returned to the caller.
    send(GENERATE_OSPF_ROUTES, dstIp);
  }

  private static final String GENERATE_OSPF_ROUTES = "generateOspfRoutes";

}

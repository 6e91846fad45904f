package bellador.generated.sim;

import apicore.message.IPAddress;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Neighbor table for a single port. The flood statistics here take no port name, unlike the
 * per-port calls on OSPFArea.
 */
public class OSPFNeighborTable extends IPCObject {
  public OSPFNeighborTable(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /** Gets the neighbor in this table with the specific index. */
  public OSPFNeighbor getNeighborAt(int index) {
    // Neighbors come back as full OSPFNeighbor records, while adjacent neighbors come back only as
    // IPAddress values.
    return (OSPFNeighbor) getObject(GET_NEIGHBOR_AT, index);
  }

  private static final String GET_NEIGHBOR_AT = "getNeighborAt";

  /** Gets the total number of neighbors in this table. */
  public int getNeighborCount() {
    return getInt(GET_NEIGHBOR_COUNT);
  }

  private static final String GET_NEIGHBOR_COUNT = "getNeighborCount";

  /** Get port containing the neighbor table. */
  public RouterPort getPort() {
    // The owning port is resolved through the factory from this table.
    return getFactory().getPort(this);
  }

  /** Gets the number of adjacent neighbor. */
  public int getAdjNeighborCount() {
    // Adjacent neighbors form a separate list with its own count and index. Do not use its indices
    // with getNeighborAt.
    return getInt(GET_ADJ_NEIGHBOR_COUNT);
  }

  private static final String GET_ADJ_NEIGHBOR_COUNT = "getAdjNeighborCount";

  /** Gets the adjacent neighbor at the specific position. */
  public IPAddress getAdjNeighborAt(int pos) {
    return (IPAddress) getObject(GET_ADJ_NEIGHBOR_AT, pos);
  }

  private static final String GET_ADJ_NEIGHBOR_AT = "getAdjNeighborAt";

  /** Gets the total length of ospf flood. */
  public int getFloodLength() {
    return getInt(GET_FLOOD_LENGTH);
  }

  private static final String GET_FLOOD_LENGTH = "getFloodLength";

  /** Gets the length of the last ospf flood. */
  public int getLastFloodLength() {
    return getInt(GET_LAST_FLOOD_LENGTH);
  }

  private static final String GET_LAST_FLOOD_LENGTH = "getLastFloodLength";

  /** Gets the maximum length of the ospf flood. */
  public int getMaxFloodLength() {
    return getInt(GET_MAX_FLOOD_LENGTH);
  }

  private static final String GET_MAX_FLOOD_LENGTH = "getMaxFloodLength";

  /** Gets the time of the last ospf flood. */
  public int getLastFloodTime() {
    return getInt(GET_LAST_FLOOD_TIME);
  }

  private static final String GET_LAST_FLOOD_TIME = "getLastFloodTime";

  /** Gets the maximum flood time. */
  public int getMaxFloodTime() {
    return getInt(GET_MAX_FLOOD_TIME);
  }

  private static final String GET_MAX_FLOOD_TIME = "getMaxFloodTime";

}

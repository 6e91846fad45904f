package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

public class LoopbackManager extends Process {
  public LoopbackManager(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /** Returns loopback by id. */
  public RouterPort getLoopback(int id) {
    // Lookup by id and lookup by table index both go through the factory, which builds the
    // RouterPort proxy rather than casting a getObject reply.
    return getFactory().getLoopback(this, id);
  }

  /** Returns loopback by index. */
  public RouterPort getLoopbackAt(int tableIndex) {
    return getFactory().getLoopbackAt(this, tableIndex);
  }

  /** Creates a loopback interface with the specified id. Returns true on success. */
  public boolean addLoopback(int id) {
    return getBool(ADD_LOOPBACK, id);
  }

  /**
   * This string is the remote method name sent with the call, so changing it breaks the call.
   */
  private static final String ADD_LOOPBACK = "addLoopback";

  /** Removes a loopback interface with the specified id. Returns true on success. */
  public boolean removeLoopback(int id) {
    return getBool(REMOVE_LOOPBACK, id);
  }

  private static final String REMOVE_LOOPBACK = "removeLoopback";

  /** Returns the total number of loopback interfaces on this router. */
  public int getLoopbackCount() {
    return getInt(GET_LOOPBACK_COUNT);
  }

  private static final String GET_LOOPBACK_COUNT = "getLoopbackCount";

}

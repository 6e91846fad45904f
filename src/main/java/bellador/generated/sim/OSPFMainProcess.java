package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

public class OSPFMainProcess extends Process {
  public OSPFMainProcess(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /** Adds an OSPF process. Returns true on success. */
  public boolean addOspfProcess(int processId) {
    // False reports failure. The argument is the OSPF process id, not a list index.
    return getBool(ADD_OSPF_PROCESS, processId);
  }

  private static final String ADD_OSPF_PROCESS = "addOspfProcess";

  /** Removes an OSPF process. Returns true on success. */
  public boolean removeOspfProcess(int processId) {
    return getBool(REMOVE_OSPF_PROCESS, processId);
  }

  private static final String REMOVE_OSPF_PROCESS = "removeOspfProcess";

  /** Gets an OSPF process at index position. */
  public Process getOspfProcessAt(int index) {
    // Both lookups go through the factory and return the base Process type.
    return getFactory().getOspfProcessAt(this, index);
  }

  /** Gets an OSPF process by process id. */
  public Process getOspfProcess(int processId) {
    return getFactory().getOspfProcess(this, processId);
  }

  /** Gets the number of OSPF processes. */
  public int getOspfProcessCount() {
    return getInt(GET_OSPF_PROCESS_COUNT);
  }

  private static final String GET_OSPF_PROCESS_COUNT = "getOspfProcessCount";

}

package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * FlowTable
 */

@SuppressWarnings("unused")
public class FlowTable extends IPCObject
{

  public  FlowTable(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /**
   * Upper bound for walking the flows with getFlowAt.
   */
  public int getFlowCount() {
    return getInt("getFlowCount");
  }


  /**
   * gets a flow at a given index
   * @param num index of the flow
   * @return flow
   */
  public Flow getFlowAt(int num) {
    // The factory builds the flow against this table, with the index passed through as given.
    return getFactory().getFlowAt(this, num);
  }

}

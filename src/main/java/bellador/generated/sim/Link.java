/*
 * Wraps a remote link object whose only query, getLinkType, fetches an int through getInt under
 * the call name GET_LINK_TYPE and turns it into a LinkType with fromIntValue.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.LinkType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class Link extends IPCObject {
  public Link(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /** Gets the link type. */
  public LinkType getLinkType() {
    return LinkType.fromIntValue(getInt(GET_LINK_TYPE));
  }

  private static final String GET_LINK_TYPE = "getLinkType";

}

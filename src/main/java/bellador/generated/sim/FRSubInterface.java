package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.LinkType;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

public class FRSubInterface extends RouterPort
{

  public  FRSubInterface(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * specify the link type of the interface
   * @param linkType type of the interface
   */
  public void setLinkType(LinkType linkType) {
    // The enum is sent as its int value. A null linkType throws before anything is sent.
    send("setLinkType", linkType.getIntValue());
  }

  /**
   * gets the link type of the interface
   * @return the link type of the interface
   */
  public int getLinkType() {
    // Returns the raw int rather than a LinkType, so callers map it themselves.
    return getInt("getLinkType");
  }

}

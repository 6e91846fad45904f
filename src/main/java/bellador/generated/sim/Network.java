package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class Network extends IPCObject {
  public Network(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }

  /** Gets a device by name. */
  public Device getDevice(String name) {
    // Devices are fetched through the factory, by name or by position, rather than by casting a
    // getObject reply.
    return getFactory().getDevice(this, name);
  }

  /** Gets a device by position index. */
  public Device getDeviceAt(int index) {
    return getFactory().getDeviceAt(this, index);
  }

  /** Gets the number of devices in the network. */
  public int getDeviceCount() {
    // Only the count is a direct remote call.
    return getInt(GET_DEVICE_COUNT);
  }

  private static final String GET_DEVICE_COUNT = "getDeviceCount";

}

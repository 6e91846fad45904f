package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * A file system entry point
 */
@SuppressWarnings("unused")
public class FileSystem extends Directory
{

  public  FileSystem(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * @return the size of the file system
   */
  public int getSize() {
    // Size, capacity and free space are each fetched by a separate call and read as ints.
    return getInt("getSize");
  }

  /**
   * @return the capacity of the file system
   */
  public int getCapacity() {
    return getInt("getCapacity");
  }

  /**
   * @return the amount of free space on the file system
   */
  public int getSpaceFree() {
    return getInt("getSpaceFree");
  }

}

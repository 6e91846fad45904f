package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Expose the (virtual) file system to other Processes
 */
public class FileManager extends Process
{

  public  FileManager(IPCFactory factory, PacketTracerSession session, IPCMessageLTV message) {
    super(factory, session, message);
  }


  /**
   * retrieves a FileSystem object containing the file system for the device
   * @param name a name of this device file system
   * @return FileSystem object containing the filesystem for the current device
   */
  public FileSystem getFileSystem(String name) {
    // The FileSystem is built by the factory and bound to this manager, with the given name passed
    // along.
    return getFactory().getFileSystem(this, name);
  }

}

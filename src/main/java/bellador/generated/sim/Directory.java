package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Represents directory for a device.
 */
public class Directory extends IPCObject {
	
	/**
	 * Constructor.
	 * 
	 * @param factory the IPC factory
	 * @param session the packet tracer session
	 * @param ltv the IPC message
	 */
	public Directory(IPCFactory factory, PacketTracerSession session,
			IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}
	
	/**
	 * Gets the total number of files for the directory.
	 * 
	 * @return the total number of files for the directory
	 */
	public int getSimFileCount() {
		return getInt("getSimFileCount");
	}
	
	/**
	 * Gets the file at specified index.
	 * 
	 * @param i the index
	 * @return the file
	 */
	public SimFile getSimFileAt(int i) {
		// This lookup is by position, bounded by getSimFileCount. getSimFile looks up by name
		// instead.
		return getFactory().getSimFileAt(this, i);
	}
	
	/**
	 * Gets the file with the given file name.
	 * 
	 * @param name the file name
	 * @return the file
	 */
	public SimFile getSimFile(String name) {
		return getFactory().getSimFile(this, name);
	}
	
	/**
	 * Gets the space that is used by the directory.
	 * 
	 * @return the space that is used by the directory
	 */
	public int getSpaceUsed() {
		return getInt("getSpaceUsed");
	}

}

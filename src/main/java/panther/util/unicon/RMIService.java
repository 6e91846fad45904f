/*
 * Declares remote methods, each throwing RemoteException as java.rmi requires, for allocation
 * info, thread operations by name and VM statistics.
 */
package panther.util.unicon;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface RMIService extends Remote {
  public Map getAllocationInfo() throws RemoteException;

  public String dumpThread(String threadName) throws RemoteException;

  public String dumpThreads() throws RemoteException;

  public String killThread(String threadName) throws RemoteException;

  public String sleepThread(long millis) throws RemoteException;

  public String getVMStats() throws RemoteException;
}

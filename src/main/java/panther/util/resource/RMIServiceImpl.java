package panther.util.resource;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import panther.util.general.ErrorUtils;
import panther.util.general.UserOut;
import panther.util.unicon.RMIService;

/**
 * answers RMIService calls from this VM: the allocations of its pools, its threads and its memory
 */
public class RMIServiceImpl implements RMIService
{
	public RMIServiceImpl (List pools)
	{
		this.pools = pools;
	}

	/**
	 * pool name to the pool's allocation rows
	 */
	public Map getAllocationInfo ()
	{
		Map out = new HashMap();

		for (int index = 0; index < pools.size(); index++)
		{
			ResourcePool pool = (ResourcePool)pools.get(index);
			out.put(pool.getName(), pool.getAllocationInfo());
		}
		return out;
	}

	public String dumpThread (String threadName)
	{
		Thread thread = findThread(threadName);

		if (thread == null)
			return "No thread " + threadName;
		return dump(thread, thread.getStackTrace());
	}

	public String dumpThreads ()
	{
		StringBuffer buf = new StringBuffer();

		for (Iterator entries = Thread.getAllStackTraces().entrySet().iterator();
			entries.hasNext();)
		{
			Map.Entry entry = (Map.Entry)entries.next();
			buf.append(dump((Thread)entry.getKey(),
				(StackTraceElement[])entry.getValue()));
		}
		return buf.toString();
	}

	/**
	 * stops the thread where it stands, which JDK 17 still carries out
	 */
	@SuppressWarnings("deprecation")
	public String killThread (String threadName)
	{
		Thread thread = findThread(threadName);

		if (thread == null)
			return "No thread " + threadName;
		try
		{
			thread.stop();
		}
		catch (Throwable t)
		{
			ErrorUtils.check(t);
			return "Cannot kill " + threadName + ": " + t;
		}
		return "Killed " + threadName;
	}

	/**
	 * the thread that serves this call sleeps
	 */
	public String sleepThread (long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException exception)
		{
			return Thread.currentThread().getName() + " interrupted";
		}
		return Thread.currentThread().getName() + " slept " + millis + " ms";
	}

	public String getVMStats ()
	{
		Runtime runtime = Runtime.getRuntime();

		return "free memory = " + runtime.freeMemory() + "\ntotal memory = "
			+ runtime.totalMemory() + "\nmax memory = " + runtime.maxMemory()
			+ "\nprocessors = " + runtime.availableProcessors() + "\nthreads = "
			+ Thread.getAllStackTraces().size() + "\n";
	}

	protected String dump (Thread thread, StackTraceElement[] stack)
	{
		StringBuffer buf = new StringBuffer(thread.getName() + " ("
			+ thread.getState() + ")\n");

		for (int index = 0; index < stack.length; index++)
			buf.append("\tat " + stack[index] + "\n");
		return buf.toString();
	}

	protected Thread findThread (String threadName)
	{
		for (Iterator threads = Thread.getAllStackTraces().keySet().iterator();
			threads.hasNext();)
		{
			Thread thread = (Thread)threads.next();

			if (thread.getName().equals(threadName))
				return thread;
		}
		return null;
	}

	protected List pools;

	/**
	 * held here so that neither is collected while the VM serves them
	 */
	protected static Registry registry;
	protected static RMIService service;

	/**
	 * makes the named pools from their settings and binds the service under the URL's name in an
	 * RMI registry on loopback, at the URL's port or 1099
	 */
	public static void main (String[] cla) throws Exception
	{
		if (cla.length < 1)
		{
			UserOut.println(
				"Usage:\n\t" +
				"java panther.util.resource.RMIServiceImpl rmi://localhost[:PORT]/NAME POOL...");
			System.exit(0);
		}

		URI url = new URI(cla[0]);
		List pools = new ArrayList();

		for (int index = 1; index < cla.length; index++)
			pools.add(BobsConnectionPoolDriver.getPool(cla[index]));

		InetAddress loopback = InetAddress.getLoopbackAddress();
		// the service's stub names the address its calls go to
		System.setProperty("java.rmi.server.hostname", loopback.getHostAddress());
		RMIServerSocketFactory sockets = port -> new ServerSocket(port, 0, loopback);
		service = new RMIServiceImpl(pools);
		registry = LocateRegistry.createRegistry(
			url.getPort() < 0 ? Registry.REGISTRY_PORT : url.getPort(), null, sockets);
		registry.rebind(url.getPath().substring(1),
			UnicastRemoteObject.exportObject(service, 0, null, sockets));
		UserOut.println("Bound " + cla[0]);
	}
}

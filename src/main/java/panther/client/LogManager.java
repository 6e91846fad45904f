/*
 * Passes each message to every registered Logable; the list is static, so all LogManager instances
 * share one set of loggers.
 */
package panther.client;

import java.util.ArrayList;
import java.util.List;

public class LogManager
{
	private static List<Logable> loggers = new ArrayList<Logable>();
	
	public void register(Logable l)
	{
		loggers.add(l);
	}

	public void unregister(Logable l)
	{
		loggers.remove(l);
	}

	public void log(String msg)
	{
		for (Logable l: loggers)
		{
			l.log(msg);
		}
	}
}

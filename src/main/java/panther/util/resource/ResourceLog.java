package panther.util.resource;

import panther.util.general.ErrorUtils;
import panther.util.general.OpsOut;

/**
 * a pool's log: a message is written when its priority, from 0 for alerts to 5 for debugging, is
 * at most the configured level; errors are always written
 */
public class ResourceLog
{
	public ResourceLog (int level)
	{
		this.level = level;
	}

	public void log (int priority, String message)
	{
		if (priority <= level)
			OpsOut.println(message);
	}

	public void log (int priority, Object source, String method, String phase,
		Object subject)
	{
		log(priority, name(source) + " " + method + " " + phase + ": " + subject);
	}

	public void time (int priority, Object source, long start, String method,
		String phase, Object subject)
	{
		time(priority, source, start, method, phase, subject, 0);
	}

	/**
	 * logs the time since start; past a positive warnMillis it is logged as an alert
	 */
	public void time (int priority, Object source, long start, String method,
		String phase, Object subject, long warnMillis)
	{
		long millis = System.currentTimeMillis() - start;

		if (warnMillis > 0 && millis > warnMillis)
			priority = 0;
		log(priority, source, method, phase, subject + " after " + millis + " ms");
	}

	public void error (Object source, Throwable t)
	{
		OpsOut.println(name(source) + ": " + ErrorUtils.errorString(t));
	}

	public void error (Object pool, Object source, Throwable t)
	{
		error(name(pool) + " " + source, t);
	}

	/**
	 * a pool is named by its name
	 */
	protected String name (Object source)
	{
		if (source instanceof ResourcePool)
			return ((ResourcePool)source).getName();
		return String.valueOf(source);
	}

	protected int level;
}

package panther.util.resource;

import java.util.HashMap;
import java.util.Map;

public class ConnectionPoolConfiguration extends ResourcePoolConfiguration
{
	public ConnectionPoolConfiguration (String name)
	{
		super(name);
	}

	/**
	 * joins the fields with '#', e.g. url "u", user "a", password "p" gives "u#a#p"; unset fields
	 * appear as "null"
	 */
	public String getDescriptor ()
	{
		return asDescriptor(url, user, password);
	}

	public String getDriver ()
	{
		return driver;
	}

	public void setDriver (String val)
	{
		driver = val;
	}

	public String getPassword ()
	{
		return password;
	}

	public void setPassword (String val)
	{
		password = val;
	}

	public String getResourcePoolClassName ()
	{
		return resourcePoolClassName;
	}

	public void setResourcePoolClassName (String val)
	{
		resourcePoolClassName = val;
	}

	public String getSimpleSQL ()
	{
		return simpleSQL;
	}

	public void setSimpleSQL (String val)
	{
		simpleSQL = val;
	}

	public String getUrl ()
	{
		return url;
	}

	public void setUrl (String val)
	{
		url = val;
	}

	public String getUser ()
	{
		return user;
	}

	public void setUser (String val)
	{
		user = val;
	}

	public boolean useWrapper ()
	{
		return useWrapper;
	}

	public void setUseWrapper (boolean val)
	{
		useWrapper = val;
	}

	public String toString ()
	{
		String retval = super.toString() + "\t" + "driver = " + driver + "\n\t"
			+ "password = " + password + "\n\t" + "resourcePoolClassName = "
			+ resourcePoolClassName + "\n\t" + "simpleSQL = " + simpleSQL
			+ "\n\t" + "url = " + url + "\n\t" + "user = " + user + "\n\t"
			+ "useWrapper = " + useWrapper;

		return retval;
	}

	/**
	 * these defaults hold until a setter runs; useWrapper is false here but true in a no-arg
	 * ConnectionFactory
	 */
	protected String driver = "oracle.jdbc.driver.OracleDriver";
	protected String password;
	protected String resourcePoolClassName =
		"panther.util.resource.ResourcePoolBasic";
	protected String simpleSQL = "select 1 from dual";
	protected String url;
	protected String user;
	protected boolean useWrapper = false;

	/**
	 * keyed by configuration name; only touched inside the synchronized static methods
	 */
	protected static Map configs = new HashMap();

	protected static String asDescriptor (String url, String user,
		String password)
	{
		return url + "#" + user + "#" + password;
	}

	/**
	 * an unknown name yields a fresh configuration that is not stored, so later calls get other
	 * instances until it is registered
	 */
	public static synchronized ConnectionPoolConfiguration get (String name)
	{
		ConnectionPoolConfiguration retval =
			(ConnectionPoolConfiguration)configs.get(name);

		if (retval == null)
			retval = new ConnectionPoolConfiguration(name);

		return retval;
	}

	public static synchronized void register (ConnectionPoolConfiguration
		config)
	{
		// a configuration with the same name replaces the earlier one
		configs.put(config.getName(), config);
	}
}

/*
 * Holds the settings of a JDBC pool on top of ResourcePoolConfiguration: driver, url, user,
 * password, probe SQL, pool class and wrapper flag, each with a default. It also keeps a static
 * registry keyed by name. When the class loads, it reads pools.properties, groups the keys by the
 * text before their first dot, turns each setting into a "--setting=value" argument that Argumatic
 * applies, and registers each result. get returns the registered configuration or a new default
 * one.
 */
package panther.util.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import panther.util.general.Argumatic;
import panther.util.general.OpsOut;

public class ConnectionPoolConfiguration extends ResourcePoolConfiguration
{
	public ConnectionPoolConfiguration (String name)
	{
		super(name);
	}

	/**
	 * Joins the fields with '#'. For example, url "u", user "a" and password "p" give "u#a#p", and
	 * a null field appears as "null".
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
		// The password is printed as asterisks, or as null when it is unset.
		return super.toString() + "\t" + "driver = " + driver + "\n\t"
			+ "password = " + (password == null ? null : "********")
			+ "\n\t" + "resourcePoolClassName = "
			+ resourcePoolClassName + "\n\t" + "simpleSQL = " + simpleSQL
			+ "\n\t" + "url = " + url + "\n\t" + "user = " + user + "\n\t"
			+ "useWrapper = " + useWrapper;
	}

	protected String driver = "oracle.jdbc.driver.OracleDriver";
	protected String password;
	protected String resourcePoolClassName =
		"panther.util.resource.ResourcePoolBasic";
	protected String simpleSQL = "select 1 from dual";
	protected String url;
	protected String user;
	/**
	 * Defaults to false, while the factory's no-argument constructor defaults to true.
	 */
	protected boolean useWrapper = false;

	/**
	 * A raw name-to-configuration map, read and written only through the synchronized get and
	 * register.
	 */
	protected static Map configs = new HashMap();

	/**
	 * registers the pools set in pools.properties on the class path: each line is
	 * "<pool>.<setting>=<value>", the setting named as Argumatic names a setter, so
	 * "POOL.max-size=5" calls setMaxSize(5)
	 */
	static
	{
		Properties settings = new Properties();
		Map args = new HashMap();

		try (InputStream in = ConnectionPoolConfiguration.class.getResourceAsStream(
			"/pools.properties"))
		{
			// If the file is missing, settings stays empty and no pool is registered. A read error
			// is traced, not thrown.
			if (in != null)
				settings.load(in);
		}
		catch (IOException exception)
		{
			OpsOut.trace(exception);
		}

		for (Iterator keys = settings.stringPropertyNames().iterator(); keys.hasNext();)
		{
			String key = (String)keys.next();
			int dot = key.indexOf('.');

			// Skips keys that have no dot or that start with one. "main.url=x" becomes pool "main"
			// with "--url=x", and "a.b.c" splits at the first dot into pool "a" and setting "b.c".
			if (dot > 0)
			{
				String name = key.substring(0, dot);

				if (!args.containsKey(name))
					args.put(name, new ArrayList());
				((List)args.get(name)).add(
					"--" + key.substring(dot + 1) + "=" + settings.getProperty(key));
			}
		}

		for (Iterator names = args.keySet().iterator(); names.hasNext();)
		{
			ConnectionPoolConfiguration config =
				new ConnectionPoolConfiguration((String)names.next());
			List configArgs = (List)args.get(config.getName());
			new Argumatic((String[])configArgs.toArray(new String[0]), config);
			// Replaces any configuration already registered under the same name.
			register(config);
		}
	}

	protected static String asDescriptor (String url, String user,
		String password)
	{
		return url + "#" + user + "#" + password;
	}

	public static synchronized ConnectionPoolConfiguration get (String name)
	{
		ConnectionPoolConfiguration retval =
			(ConnectionPoolConfiguration)configs.get(name);

		// A name that is not registered gets a new default configuration, which is not registered,
		// so each such call returns a different object.
		if (retval == null)
			retval = new ConnectionPoolConfiguration(name);

		return retval;
	}

	public static synchronized void register (ConnectionPoolConfiguration
		config)
	{
		configs.put(config.getName(), config);
	}
}

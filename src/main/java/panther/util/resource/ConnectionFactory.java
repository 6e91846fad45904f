/*
 * Builds pooled database connection resources. createResource opens a JDBC connection from the
 * stored url, user and password, numbers it from a static counter shared by every factory, and
 * wraps it with simpleSQL in a ConnectionResource. The exemplar variants reuse an existing
 * resource's raw connection and id instead of opening a new one. setDriver loads the driver class
 * at once, and setLoginTimeout also sets DriverManager's timeout.
 */
package panther.util.resource;

import java.sql.Connection;
import java.sql.DriverManager;

import panther.util.general.OpsOut;

public class ConnectionFactory implements ResourceFactory
{
	protected String driver;
	protected int loginTimeout = 0;
	protected String password;
	protected String simpleSQL;
	protected String url;
	protected String user;
	protected boolean useWrapper;

	/**
	 * Turns the wrapper on and leaves url, user, password and driver null, with a login timeout of
	 * 0.
	 */
	public ConnectionFactory ()
	{
		useWrapper = true;
	}

	/**
	 * Driver and timeout go through their setters, so the driver class is loaded and
	 * DriverManager's timeout is set here.
	 */
	public ConnectionFactory (ConnectionPoolConfiguration config)
	{
		url = config.getUrl();
		user = config.getUser();
		password = config.getPassword();
		simpleSQL = config.getSimpleSQL();
		useWrapper = config.useWrapper();
		setDriver(config.getDriver());
		setLoginTimeout(config.getLoginTimeout());
	}

	/**
	 * The resource has a null id and a null raw connection.
	 */
	public Resource createEmptyResource (ResourcePool managingPool,
		String requester)
	{
		return new ConnectionResource(managingPool, requester, null, null,
			simpleSQL);
	}

	public Resource createResource (ResourcePool managingPool, String requester)
	{
		Object resource = createRawResource();
		// When opening fails the id stays -1 and the counter does not advance. For example, if the
		// first open fails it gets -1, and the next successful open still gets 1.
		long resourceID = -1;

		if (resource != null)
			resourceID = nextNumber();

		return new ConnectionResource(managingPool, requester,
			new Long(resourceID), resource, simpleSQL);
	}

	/**
	 * Opens no connection: the new resource shares the exemplar's raw connection and id.
	 */
	public Resource createResource (ResourcePool managingPool, String requester,
		Resource exemplar)
	{
		return new ConnectionResource(managingPool, requester,
			exemplar.getRawResourceID(), exemplar.getRawResource(), simpleSQL);
	}

	public String getDriver ()
	{
		return driver;
	}

	public int getLoginTimeout ()
	{
		return loginTimeout;
	}

	public String getPassword ()
	{
		return password;
	}

	public String getSimpleSQL ()
	{
		return simpleSQL;
	}

	public String getUrl ()
	{
		return url;
	}

	public String getUser ()
	{
		return user;
	}

	public boolean isUseWrapper ()
	{
		return useWrapper;
	}

	public Resource recreateResource (ResourcePool managingPool,
		Resource exemplar)
	{
		Resource retval = createResource(managingPool, exemplar.getRequester(),
			exemplar);
		// Runs after construction, so the exemplar's state is copied onto the resource that
		// already shares its connection.
		retval.copyFrom(exemplar);
		return retval;
	}

	public void setDriver (String val)
	{
		try
		{
			// If the class cannot be loaded, a RuntimeException is thrown and the driver field
			// keeps its old value.
			Class.forName(val);
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception);
		}

		driver = val;
	}

	public void setLoginTimeout (int val)
	{
		loginTimeout = val;
		// DriverManager's login timeout applies to the whole JVM, so the factory that set it last
		// decides it for all connections.
		DriverManager.setLoginTimeout(val);
	}

	public void setPassword (String val)
	{
		password = val;
	}

	public void setSimpleSQL (String val)
	{
		simpleSQL = val;
	}

	public void setUrl (String val)
	{
		url = val;
	}

	public void setUser (String val)
	{
		user = val;
	}

	public void setUseWrapper (boolean val)
	{
		useWrapper = val;
	}

	protected Object createRawResource ()
	{
		return getConnection(user, password);
	}

	protected Connection getConnection (String user, String password)
	{
		Connection conn = null;
		try
		{
			conn = DriverManager.getConnection(url, user, password);
			// The wrapper is applied before setAutoCommit, so that call and every later one go
			// through the wrapper.
			if (useWrapper)
				conn = new ConnectionWrapper(conn, url, user, password);
			// With auto-commit off, callers must commit or roll back themselves.
			conn.setAutoCommit(false);
			return conn;
		}
		catch (Exception exception)
		{
			// failures are traced and reported as null, never thrown; a connection already opened
			// is closed first
			OpsOut.trace(exception);
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (Exception closeException)
				{
					OpsOut.trace(closeException);
				}
			}
			return null;
		}
	}

	//static counter that numbers every raw connection created by any factory
	protected static volatile int connectionCount = 1;
	/**
	 * The counter starts at 1 and is post-incremented, so subtracting 1 gives the number of ids
	 * handed out. After three connections it holds 4 and this returns 3.
	 */
	public static synchronized int getConnectionCount ()
	{
		return connectionCount - 1;
	}

	/**
	 * Synchronized so that two threads never get the same number.
	 */
	protected static synchronized int nextNumber ()
	{
		return connectionCount++;
	}
}

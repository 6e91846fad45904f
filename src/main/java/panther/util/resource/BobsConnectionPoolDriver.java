package panther.util.resource;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * the JDBC driver for "jdbc:bcp:<pool>": each connection is allocated from the pool of that name
 * for the calling thread, and its close gives it back
 */
public class BobsConnectionPoolDriver implements Driver
{
	public static final String URL_PREFIX = "jdbc:bcp:";

	/**
	 * keyed by pool name; only touched inside the synchronized getPool
	 */
	protected static Map pools = new HashMap();

	static
	{
		try
		{
			DriverManager.registerDriver(new BobsConnectionPoolDriver());
		}
		catch (SQLException exception)
		{
			throw new ExceptionInInitializerError(exception);
		}
	}

	public boolean acceptsURL (String url)
	{
		return url != null && url.startsWith(URL_PREFIX);
	}

	/**
	 * null for another driver's URL, as DriverManager expects
	 */
	public Connection connect (String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;

		ResourcePool pool = getPool(url.substring(URL_PREFIX.length()));

		try
		{
			return new PooledConnection(
				pool.allocate(Thread.currentThread().getName()));
		}
		catch (ResourceUnavailableException exception)
		{
			throw new SQLException(exception);
		}
	}

	public int getMajorVersion ()
	{
		return 1;
	}

	public int getMinorVersion ()
	{
		return 0;
	}

	public DriverPropertyInfo[] getPropertyInfo (String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public boolean jdbcCompliant ()
	{
		return false;
	}

	public Logger getParentLogger () throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}

	/**
	 * the pool of that name, made on first use: its configured pool class, built from its
	 * ConnectionPoolConfiguration and a ConnectionFactory for it
	 */
	public static synchronized ResourcePool getPool (String name)
		throws SQLException
	{
		ResourcePool pool = (ResourcePool)pools.get(name);

		if (pool == null)
		{
			ConnectionPoolConfiguration config = ConnectionPoolConfiguration.get(name);

			try
			{
				pool = (ResourcePool)Class.forName(config.getResourcePoolClassName())
					.getConstructor(ResourcePoolConfiguration.class, ResourceFactory.class)
					.newInstance(config, new ConnectionFactory(config));
			}
			catch (Exception exception)
			{
				throw new SQLException("Cannot make the pool " + name, exception);
			}
			pools.put(name, pool);
		}
		return pool;
	}

	/**
	 * the connection a caller gets: each call goes to the raw connection its resource holds, and
	 * close gives the resource back to its pool; once closed, or taken back by the pool, it
	 * refuses every call
	 */
	protected static class PooledConnection extends ConnectionWrapper
	{
		public PooledConnection (Resource resource)
		{
			super(null, null, null, null);
			this.resource = resource;
		}

		public void close ()
		{
			if (!closed)
			{
				closed = true;
				resource.getManagingPool().release(resource);
			}
		}

		public boolean isClosed ()
		{
			return closed || resource.getRawResource() == null;
		}

		public String toString ()
		{
			return resource.toString();
		}

		protected Connection connection () throws SQLException
		{
			Connection raw = (Connection)resource.getRawResource();

			if (isClosed())
				throw new SQLException(resource + " is no longer held");
			return raw;
		}

		protected Resource resource;
	}
}

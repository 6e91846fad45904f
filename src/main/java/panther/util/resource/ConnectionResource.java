/*
 * Wraps a pooled JDBC connection as a Resource: verify runs the pool's simple SQL query, recycle
 * rolls back uncommitted work, and destroy closes the raw connection.
 */
package panther.util.resource;

import java.sql.Connection;
import java.sql.Statement;

/**
 * a pooled JDBC connection: checked with the pool's simple SQL, rolled back for the next holder
 */
public class ConnectionResource extends Resource
{
	public ConnectionResource (ResourcePool managingPool, String requester,
		Long rawResourceID, Object rawConnection, String simpleSQL)
	{
		super(managingPool, requester, rawResourceID, rawConnection);
		this.simpleSQL = simpleSQL;
	}

	public Connection getConnection ()
	{
		return (Connection)getRawResource();
	}

	public void verify () throws Exception
	{
		Statement statement = getConnection().createStatement();
		try
		{
			// Only success matters; the result set is closed unread, and the statement is closed
			// in finally even when the query throws.
			statement.executeQuery(simpleSQL).close();
		}
		finally
		{
			statement.close();
		}
	}

	public void recycle () throws Exception
	{
		getConnection().rollback();
	}

	public void destroy () throws Exception
	{
		getConnection().close();
	}

	protected String simpleSQL;
}

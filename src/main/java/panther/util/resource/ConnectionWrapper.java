/*
 * Delegates every Connection method to a held JDBC connection and, through connection(), replaces
 * that delegate when it is found closed while the wrapper is still open. The replacement comes
 * from DriverManager with the stored url, user and password, and gets the last value passed to
 * setAutoCommit. Most methods reach the delegate only through connection(), so any of them may
 * trigger the reopen; close, isClosed and setClientInfo use the field or the flag directly.
 */
package panther.util.resource;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * passes every call to the connection it wraps; when that one was closed under the wrapper, as
 * when the database dropped it, it opens a new one with the same url, user and password and gives
 * it the auto-commit the wrapper was last given
 */
public class ConnectionWrapper implements Connection
{
	/**
	 * The connection may already be open or closed; url, user and password are kept only to open
	 * its replacement.
	 */
	public ConnectionWrapper (Connection connection, String url, String user,
		String password)
	{
		this.connection = connection;
		this.url = url;
		this.user = user;
		this.password = password;
	}

	/**
	 * The delegate is changed first, so if it throws, the remembered value stays as it was;
	 * connection() replays that value after a reopen.
	 */
	public void setAutoCommit (boolean autoCommit) throws SQLException
	{
		connection().setAutoCommit(autoCommit);
		this.autoCommit = autoCommit;
	}

	/**
	 * The flag is set before the delegate closes, so even if that close throws, connection() stops
	 * reopening and keeps returning the old delegate.
	 */
	public void close () throws SQLException
	{
		closed = true;
		connection.close();
	}

	/**
	 * true once the wrapper itself was closed
	 */
	public boolean isClosed () throws SQLException
	{
		// A delegate dropped by the database does not show here; the wrapper still reports open,
		// and the next delegated call reopens.
		return closed;
	}

	/**
	 * Statements belong to the delegate current at this call; after a reopen, ones made earlier
	 * still point at the old connection.
	 */
	public Statement createStatement () throws SQLException
	{
		return connection().createStatement();
	}

	public PreparedStatement prepareStatement (String sql) throws SQLException
	{
		return connection().prepareStatement(sql);
	}

	public CallableStatement prepareCall (String sql) throws SQLException
	{
		return connection().prepareCall(sql);
	}

	public String nativeSQL (String sql) throws SQLException
	{
		return connection().nativeSQL(sql);
	}

	public boolean getAutoCommit () throws SQLException
	{
		// After a reopen this reads the value replayed from autoCommit, which is true unless
		// setAutoCommit was called.
		return connection().getAutoCommit();
	}

	public void commit () throws SQLException
	{
		connection().commit();
	}

	public void rollback () throws SQLException
	{
		connection().rollback();
	}

	public DatabaseMetaData getMetaData () throws SQLException
	{
		return connection().getMetaData();
	}

	public void setReadOnly (boolean readOnly) throws SQLException
	{
		// Read-only, like catalog, isolation, holdability, schema, type map and network timeout,
		// is set only on the current delegate and is not carried over to a replacement.
		connection().setReadOnly(readOnly);
	}

	public boolean isReadOnly () throws SQLException
	{
		return connection().isReadOnly();
	}

	public void setCatalog (String catalog) throws SQLException
	{
		connection().setCatalog(catalog);
	}

	public String getCatalog () throws SQLException
	{
		return connection().getCatalog();
	}

	public void setTransactionIsolation (int level) throws SQLException
	{
		connection().setTransactionIsolation(level);
	}

	public int getTransactionIsolation () throws SQLException
	{
		return connection().getTransactionIsolation();
	}

	public SQLWarning getWarnings () throws SQLException
	{
		return connection().getWarnings();
	}

	public void clearWarnings () throws SQLException
	{
		connection().clearWarnings();
	}

	public Statement createStatement (int resultSetType, int resultSetConcurrency)
		throws SQLException
	{
		return connection().createStatement(resultSetType, resultSetConcurrency);
	}

	public PreparedStatement prepareStatement (String sql, int resultSetType, int resultSetConcurrency)
		throws SQLException
	{
		return connection().prepareStatement(sql, resultSetType, resultSetConcurrency);
	}

	public CallableStatement prepareCall (String sql, int resultSetType, int resultSetConcurrency)
		throws SQLException
	{
		return connection().prepareCall(sql, resultSetType, resultSetConcurrency);
	}

	public Map<String, Class<?>> getTypeMap () throws SQLException
	{
		return connection().getTypeMap();
	}

	public void setTypeMap (Map<String, Class<?>> map) throws SQLException
	{
		connection().setTypeMap(map);
	}

	public void setHoldability (int holdability) throws SQLException
	{
		connection().setHoldability(holdability);
	}

	public int getHoldability () throws SQLException
	{
		return connection().getHoldability();
	}

	public Savepoint setSavepoint () throws SQLException
	{
		return connection().setSavepoint();
	}

	public Savepoint setSavepoint (String name) throws SQLException
	{
		return connection().setSavepoint(name);
	}

	public void rollback (Savepoint savepoint) throws SQLException
	{
		connection().rollback(savepoint);
	}

	public void releaseSavepoint (Savepoint savepoint) throws SQLException
	{
		connection().releaseSavepoint(savepoint);
	}

	public Statement createStatement (int resultSetType,
		int resultSetConcurrency, int resultSetHoldability)
		throws SQLException
	{
		return connection().createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	public PreparedStatement prepareStatement (String sql, int resultSetType,
		int resultSetConcurrency, int resultSetHoldability)
		throws SQLException
	{
		return connection().prepareStatement(sql, resultSetType,
			resultSetConcurrency, resultSetHoldability);
	}

	public CallableStatement prepareCall (String sql, int resultSetType,
		int resultSetConcurrency, int resultSetHoldability)
		throws SQLException
	{
		return connection().prepareCall(sql, resultSetType,
			resultSetConcurrency, resultSetHoldability);
	}

	public PreparedStatement prepareStatement (String sql, int autoGeneratedKeys)
		throws SQLException
	{
		return connection().prepareStatement(sql, autoGeneratedKeys);
	}

	public PreparedStatement prepareStatement (String sql, int[] columnIndexes)
		throws SQLException
	{
		return connection().prepareStatement(sql, columnIndexes);
	}

	public PreparedStatement prepareStatement (String sql, String[] columnNames)
		throws SQLException
	{
		return connection().prepareStatement(sql, columnNames);
	}

	public Clob createClob () throws SQLException
	{
		return connection().createClob();
	}

	public Blob createBlob () throws SQLException
	{
		return connection().createBlob();
	}

	public NClob createNClob () throws SQLException
	{
		return connection().createNClob();
	}

	public SQLXML createSQLXML () throws SQLException
	{
		return connection().createSQLXML();
	}

	public boolean isValid (int timeout) throws SQLException
	{
		// Goes through connection(), so a closed delegate is replaced first and the check runs on
		// the new connection.
		return connection().isValid(timeout);
	}

	public void setClientInfo (String name, String value) throws SQLClientInfoException
	{
		// setClientInfo may throw only SQLClientInfoException while connection() declares
		// SQLException, so this uses the field and skips the reopen.
		connection.setClientInfo(name, value);
	}

	public void setClientInfo (Properties properties) throws SQLClientInfoException
	{
		connection.setClientInfo(properties);
	}

	public String getClientInfo (String name) throws SQLException
	{
		return connection().getClientInfo(name);
	}

	public Properties getClientInfo () throws SQLException
	{
		return connection().getClientInfo();
	}

	public Array createArrayOf (String typeName, Object[] elements) throws SQLException
	{
		return connection().createArrayOf(typeName, elements);
	}

	public Struct createStruct (String typeName, Object[] attributes) throws SQLException
	{
		return connection().createStruct(typeName, attributes);
	}

	public void setSchema (String schema) throws SQLException
	{
		connection().setSchema(schema);
	}

	public String getSchema () throws SQLException
	{
		return connection().getSchema();
	}

	public void abort (Executor executor) throws SQLException
	{
		connection().abort(executor);
	}

	public void setNetworkTimeout (Executor executor, int milliseconds) throws SQLException
	{
		connection().setNetworkTimeout(executor, milliseconds);
	}

	public int getNetworkTimeout () throws SQLException
	{
		return connection().getNetworkTimeout();
	}

	/**
	 * Both unwrap and isWrapperFor answer for the delegate; this wrapper's own class is not
	 * considered.
	 */
	public <T> T unwrap (Class<T> iface) throws SQLException
	{
		return connection().unwrap(iface);
	}

	public boolean isWrapperFor (Class<?> iface) throws SQLException
	{
		return connection().isWrapperFor(iface);
	}

	/**
	 * Returns the delegate, opening a new one first if the wrapper is open but the delegate
	 * reports closed. For example, after setAutoCommit(false) and a database drop, the next commit
	 * gets a fresh connection with auto-commit off, and uncommitted work on the lost connection is
	 * not carried over. After close(), the stale delegate is returned unchanged and what the call
	 * does on it is up to the driver.
	 */
	protected Connection connection () throws SQLException
	{
		if (!closed && connection.isClosed())
		{
			connection = DriverManager.getConnection(url, user, password);
			// If this throws, the new connection is already stored, so the next call skips the
			// reopen unless that connection is closed too.
			connection.setAutoCommit(autoCommit);
		}
		return connection;
	}

	/**
	 * After construction, only connection() replaces it.
	 */
	protected Connection connection;
	protected String url;
	protected String user;
	protected String password;
	// JDBC's default until setAutoCommit is called
	protected boolean autoCommit = true;
	/**
	 * Set by close and never cleared in this class, so a closed wrapper never reopens.
	 */
	protected boolean closed;
}

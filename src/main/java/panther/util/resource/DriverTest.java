/*
 * Takes a pool name as its first argument and loads a driver class. It then looks up the driver
 * and opens a connection for "jdbc:bcp:" plus that name, prints both, and closes the connection.
 */
package panther.util.resource;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

import panther.util.general.UserOut;

public class DriverTest
{
	public static void main (String[] cla) throws Exception
	{
		String poolName = cla[0];
		Class.forName("panther.util.resource.BobsConnectionPoolDriver");
		Driver driver = DriverManager.getDriver("jdbc:bcp:" + poolName);
		UserOut.println("driver = " + driver);
		Connection conn = DriverManager.getConnection("jdbc:bcp:" + poolName);
		UserOut.println("conn = " + conn);
		conn.close();
	}
}

/*
 * Checks SequenceGenerator, BLOBObject and DBUtil against an in-memory H2 database reached through
 * the pooling driver's jdbc:bcp: URL. One connection is opened once for the class and shared by
 * every test. Anything one test commits, such as the stored object row or the advanced orders
 * counter, stays visible to the others. The 30-second timeout stops any test that runs longer.
 */
package panther.util.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import panther.util.general.CollectionUtils;
import panther.util.resource.ConnectionPoolTest;
import panther.util.unicon.DBUtil;

@Timeout(30)
class DatabaseTest {
  static Connection connection;

  /** A pooled connection, as the program gets one, to an in-memory H2 database. */
  @BeforeAll
  static void connect() throws Exception {
    // Sets up the H2 database named db first, then loads the pooling driver class by name before
    // DriverManager is asked for the bcp URL.
    ConnectionPoolTest.h2("db");
    Class.forName("panther.util.resource.BobsConnectionPoolDriver");
    connection = DriverManager.getConnection("jdbc:bcp:db");
    // Auto-commit is off on this connection, as the later rollback that undoes an insert shows, so
    // the tables and the first orders row are committed explicitly.
    connection.createStatement().execute("create table sequences (name varchar(40), next_value numeric(20))");
    connection.createStatement().execute("insert into sequences values ('orders', 1)");
    connection.createStatement().execute("create table objects (id int, data blob)");
    connection.commit();
  }

  @Test
  void sequenceGeneratorHandsOutConsecutiveValues() throws Exception {
    SequenceGenerator generator = new SequenceGenerator(connection,
        connection.getMetaData().getDatabaseProductName(), "sequences");
    assertEquals(BigDecimal.valueOf(1), generator.nextValue("orders"));
    assertEquals(BigDecimal.valueOf(2), generator.nextValue("orders"));
    // nextValues hands out a block: after 1 and 2, a request for three yields 3, 4 and 5, and the
    // next single value is 6. A count of 0 yields an empty iterator and does not advance the
    // counter.
    Iterator<BigDecimal> values = generator.nextValues("orders", 3);
    for (long expected = 3; expected <= 5; expected++) assertEquals(BigDecimal.valueOf(expected), values.next());
    assertFalse(values.hasNext());
    assertFalse(generator.nextValues("orders", 0).hasNext());
    assertEquals(BigDecimal.valueOf(6), generator.nextValue("orders"));
    // an unknown sequence is rolled back and refused
    assertThrows(Error.class, () -> generator.nextValue("invoices"));
  }

  @Test
  void blobObjectStoresAndReadsBackASerialisedObject() throws Exception {
    // setObject serialises the list right away, the bytes are stored in a BLOB column, and the
    // Blob constructor reads them back; the copy must equal the list and have the same hashCode.
    BLOBObject stored = new BLOBObject();
    stored.setObject(new ArrayList<>(Arrays.asList("router", 7)));
    PreparedStatement insert = connection.prepareStatement("insert into objects values (1, ?)");
    insert.setBytes(1, stored.getBytes());
    insert.executeUpdate();
    connection.commit();
    ResultSet rows = connection.createStatement().executeQuery("select data from objects where id = 1");
    assertTrue(rows.next());
    BLOBObject read = new BLOBObject(rows.getBlob(1));
    assertEquals(Arrays.asList("router", 7), read.getObject());
    assertEquals(stored.hashCode(), read.hashCode());
    BLOBObject other = new BLOBObject();
    other.setObject("switch");
    assertNotEquals(stored, other);
    // a value that cannot be serialised is refused and the object keeps its value
    assertThrows(Error.class, () -> other.setObject(new ArrayList<>(Arrays.asList(new Object()))));
    assertEquals("switch", other.getObject());
  }

  @Test
  void dbUtilRunsStatementsWithTypedNulls() throws Exception {
    // Null.number() stands for a numeric SQL NULL in the parameter list, and the update count is
    // 1.
    assertEquals(1, DBUtil.executeUpdate(connection, "insert into sequences values (?, ?)",
        CollectionUtils.arrayList("empty", Null.number())));
    // queryUnique returns the matching row as a list of column values, here one null, and returns
    // null when no row matches. safeRollback then undoes the uncommitted insert, so the "empty"
    // row is gone.
    assertEquals(Arrays.asList((Object) null), DBUtil.queryUnique(connection,
        "select next_value from sequences where name = ?", "empty"));
    assertNull(DBUtil.queryUnique(connection, "select next_value from sequences where name = ?", "none"));
    DBUtil.safeRollback(connection);
    assertNull(DBUtil.queryUnique(connection, "select next_value from sequences where name = ?", "empty"));
  }
}

/*
 * Checks the resource pool and the JDBC driver built on it, using in-memory H2 databases created
 * per test through h2(). Some tests build a ResourcePoolBasic directly and call allocate and
 * release on it. Others open jdbc:bcp:<name> URLs through DriverManager, which rely on the driver
 * class being loaded first and the named configuration being registered. The pool's background
 * work is observed by polling sizes and raw resources: the recycle rollback, spare creation,
 * destruction and timeout reclaim. DriverTest runs in a child JVM with its own settings file.
 */
package panther.util.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.TimeUnit;

import org.h2.jdbc.JdbcConnection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import panther.util.unicon.DeadlockAvoidanceException;

@Timeout(60)
public class ConnectionPoolTest {
  static {
    try {
      // The jdbc:bcp: URLs used below only resolve once this driver class is loaded. If it cannot
      // be found, the whole test class fails to initialize.
      Class.forName("panther.util.resource.BobsConnectionPoolDriver");
    } catch (ClassNotFoundException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /** A pool on its own in-memory H2 database, registered under its name. */
  public static ConnectionPoolConfiguration h2(String name) {
    // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
    // data survives while pooled connections come and go. Using a distinct name per test keeps
    // their tables apart. Registering makes the configuration findable by name, so callers must
    // pick a name not used by another test.
    ConnectionPoolConfiguration config = new ConnectionPoolConfiguration(name);
    config.setDriver("org.h2.Driver");
    config.setUrl("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
    config.setSimpleSQL("select 1");
    ConnectionPoolConfiguration.register(config);
    return config;
  }

  static ResourcePoolBasic pool(ConnectionPoolConfiguration config) {
    return new ResourcePoolBasic(config, new ConnectionFactory(config));
  }

  static Connection raw(Resource resource) {
    return ((ConnectionResource) resource).getConnection();
  }

  @Test
  void driverTestPrintsAPooledConnectionFromTheSettingsFileAndExits(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("pools.properties"), "T.driver=org.h2.Driver\nT.url=jdbc:h2:mem:t\n"
        + "T.simple-sql=select 1\nT.destroy-thread-recycle-time=100\n");
    // The temporary directory holding pools.properties goes on the child's class path ahead of the
    // test's own. Output is written to a file so it can be read even if the process hangs.
    Process driverTest = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
        dir + File.pathSeparator + System.getProperty("java.class.path"), DriverTest.class.getName(), "T")
        .redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
    boolean exited = driverTest.waitFor(30, TimeUnit.SECONDS);
    // Destroying the process after the wait means a child that did not exit does not outlive the
    // test.
    driverTest.destroyForcibly();
    String out = Files.readString(dir.resolve("out.txt"));
    assertTrue(exited, "DriverTest did not exit: " + out);
    assertEquals(0, driverTest.exitValue(), out);
    assertTrue(out.contains("driver = panther.util.resource.BobsConnectionPoolDriver@"), out);
    // The first connection from pool T is expected to report itself as number 1, held by the main
    // thread, with one use.
    assertTrue(out.contains("conn = T#1 for main, used 1"), out);
  }

  @Test
  void settingsFileRegistersItsPools() {
    // POOL comes from a settings file on the test class path, so these values track that file
    // rather than anything set here.
    ConnectionPoolConfiguration config = ConnectionPoolConfiguration.get("POOL");
    assertTrue(config.getUrl().startsWith("jdbc:mariadb://localhost:3306/"));
    assertEquals("org.mariadb.jdbc.Driver", config.getDriver());
    assertEquals(5, config.getMaxSize());
    assertTrue(config.toString().contains("\tpassword = ********\n"));
  }

  @Test
  void connectionsAreAllocatedUsedAndGivenBack() throws Exception {
    h2("use").setMaxSize(2);
    Connection first = DriverManager.getConnection("jdbc:bcp:use");
    Connection second = DriverManager.getConnection("jdbc:bcp:use");
    // Both handles reach the same database. The insert is committed so that the second connection
    // can see the row.
    first.createStatement().execute("create table t (n int)");
    first.createStatement().execute("insert into t values (7)");
    first.commit();
    ResultSet rows = second.createStatement().executeQuery("select n from t");
    assertTrue(rows.next());
    assertEquals(7, rows.getInt(1));
    ResourcePoolBasic pool = (ResourcePoolBasic) BobsConnectionPoolDriver.getPool("use");
    assertEquals(2, pool.allocatedSize());
    first.close();
    second.close();
    // Closing an already closed handle is expected to be harmless, and the allocated count stays
    // at 0.
    first.close();
    assertEquals(0, pool.allocatedSize());
    assertTrue(first.isClosed());
    assertThrows(SQLException.class, () -> first.createStatement());
    // given back, they serve the next caller within the maximum
    Connection third = DriverManager.getConnection("jdbc:bcp:use");
    assertTrue(third.createStatement().executeQuery("select n from t").next());
    assertTrue(pool.size() <= 2);
    third.close();
  }

  @Test
  void theMaximumHoldsAndAnAllocationPastItsWaitIsRefused() throws Exception {
    ConnectionPoolConfiguration config = h2("limits");
    config.setMaxSize(2);
    config.setMaxAllocationWaitTime(1000);
    ResourcePoolBasic pool = pool(config);
    // With two connections held and a 1000 ms wait, the third request blocks for at least that
    // long and is then refused. The pool does not grow beyond 2 or keep a spare.
    Resource a = pool.allocate("a");
    pool.allocate("b");
    long start = System.currentTimeMillis();
    assertThrows(ResourceUnavailableException.class, () -> pool.allocate("c"));
    assertTrue(System.currentTimeMillis() - start >= 1000);
    assertEquals(2, pool.size());
    assertEquals(0, pool.spareSize());
    pool.release(a);
    // Once a is released, a later request is served and is labelled with its own requester.
    assertEquals("c", pool.allocate("c").getRequester());
    pool.close();
  }

  @Test
  void aHolderAskingAnExhaustedPoolAgainIsRefusedWithoutWaiting() throws Exception {
    ConnectionPoolConfiguration config = h2("deadlock");
    config.setMaxSize(1);
    config.setUseDeadlockAvoidance(true);
    config.setMaxAllocationWaitTime(20000);
    ResourcePoolBasic pool = pool(config);
    pool.allocate("a");
    long start = System.currentTimeMillis();
    // Both requests come from this thread, under different requester labels. The refusal has to
    // come well before the 20000 ms wait, which shows it did not wait for a release.
    assertThrows(DeadlockAvoidanceException.class, () -> pool.allocate("a again"));
    assertTrue(System.currentTimeMillis() - start < 5000);
    pool.close();
  }

  @Test
  void recyclingRollsBackAndReplacesUsedUpOrFailingConnections() throws Exception {
    ConnectionPoolConfiguration config = h2("recycle");
    config.setMaxSize(1);
    ResourcePoolBasic pool = pool(config);
    Resource r = pool.allocate("a");
    raw(r).createStatement().execute("create table t (n int)");
    raw(r).commit();
    // The table was committed, but this insert was not, so it is left open at release.
    raw(r).createStatement().execute("insert into t values (1)");
    pool.release(r);
    // the recycle thread rolls back what the holder left open
    Resource again = pool.allocate("b");
    // With a maximum of 1, the same raw connection comes back, and its open insert has been rolled
    // back.
    assertEquals(r.getRawResourceID(), again.getRawResourceID());
    assertFalse(raw(again).createStatement().executeQuery("select n from t").next());
    pool.close();

    // released straight to the free stack, so only the check on allocation finds a closed one
    config = h2("replace");
    config.setMaxSize(1);
    config.setUseRecycleQueue(false);
    pool = pool(config);
    r = pool.allocate("a");
    // Closing the raw connection behind the pool's back leaves a dead connection on the free
    // stack.
    raw(r).close();
    pool.release(r);
    Resource replaced = pool.allocate("b");
    assertNotEquals(r.getRawResourceID(), replaced.getRawResourceID());
    assertTrue(raw(replaced).createStatement().executeQuery("select 1").next());
    pool.close();

    // used up on its third allocation: a spare makes its replacement, and it is destroyed on release
    config = h2("usedUp");
    config.setMaxSize(2);
    config.setMaxUsageCount(3);
    config.setUseRecycleQueue(false);
    pool = pool(config);
    // The first three allocations all reuse one connection, so allocation c is its third use. The
    // loop waits for the background spare to appear. After release, d gets the spare, the used-up
    // connection's raw resource is cleared, and the pool is back to one.
    pool.release(pool.allocate("a"));
    pool.release(pool.allocate("b"));
    Resource usedUp = pool.allocate("c");
    while (pool.freeSize() == 0) Thread.sleep(10);
    pool.release(usedUp);
    assertNotEquals(usedUp.getRawResourceID(), pool.allocate("d").getRawResourceID());
    while (usedUp.getRawResource() != null) Thread.sleep(10);
    assertEquals(1, pool.size());
    pool.close();
  }

  @Test
  void anAllocationWhoseChecksKeepFailingGivesUp() {
    ConnectionPoolConfiguration config = h2("failing");
    // Every check statement fails, so the allocation gives up, and the underlying
    // ActionFailureException is attached as the cause.
    config.setSimpleSQL("select from nowhere");
    ResourcePoolBasic pool = pool(config);
    ResourceUnavailableException e = assertThrows(ResourceUnavailableException.class, () -> pool.allocate("a"));
    assertTrue(e.getCause() instanceof ActionFailureException);
    pool.close();
  }

  @Test
  void aConnectionHeldPastTheTimeoutPeriodIsTakenBack() throws Exception {
    ConnectionPoolConfiguration config = h2("timeout");
    config.setMaxSize(1);
    // After 200 ms held, a check every 100 ms reclaims the connection. The loop allows up to 10 s
    // for that to happen before asserting.
    config.setTimeoutPeriod(200);
    config.setTimeoutSleepTime(100);
    Connection held = DriverManager.getConnection("jdbc:bcp:timeout");
    ResourcePoolBasic pool = (ResourcePoolBasic) BobsConnectionPoolDriver.getPool("timeout");
    long start = System.currentTimeMillis();
    while (!held.isClosed() && System.currentTimeMillis() - start < 10000) Thread.sleep(50);
    assertTrue(held.isClosed());
    assertThrows(SQLException.class, () -> held.createStatement());
    assertEquals(0, pool.allocatedSize());
    Connection next = DriverManager.getConnection("jdbc:bcp:timeout");
    assertTrue(next.createStatement().executeQuery("select 1").next());
    next.close();
    // Closing the reclaimed handle again must not disturb the pool, which settles at one free
    // connection.
    held.close();
    while (pool.freeSize() < 1) Thread.sleep(10);
    assertEquals(1, pool.size());
  }

  @Test
  void closingStopsThePeriodicReplacementOfTheDestroyThread() throws Exception {
    ConnectionPoolConfiguration config = h2("close");
    config.setDestroyThreadRecycleTime(50);
    ResourcePoolBasic pool = pool(config);
    // The 200 ms sleep lets several 50 ms replacements happen first. The 100 ms after close lets
    // any replacement already under way finish before the thread is sampled, and an unchanged
    // thread 200 ms later shows that replacement has stopped.
    Thread.sleep(200);
    pool.close();
    Thread.sleep(100);
    Thread destroyThread = pool.destroyThread;
    Thread.sleep(200);
    assertSame(destroyThread, pool.destroyThread);
  }

  @Test
  void theFactoryLoadsTheConfiguredDriverAndLoginTimeout() throws Exception {
    h2("timeouts").setLoginTimeout(7);
    BobsConnectionPoolDriver.getPool("timeouts");
    assertEquals(7, DriverManager.getLoginTimeout());
    // The login timeout is JVM-wide, so it is reset here to keep it from carrying into other
    // tests.
    DriverManager.setLoginTimeout(0);
    h2("nodriver").setDriver("no.such.Driver");
    // The driver class is loaded when the pool is made, so a missing class fails getPool with an
    // SQLException.
    assertThrows(SQLException.class, () -> BobsConnectionPoolDriver.getPool("nodriver"));
  }

  @Test
  void theWrapperReopensAConnectionClosedUnderIt() throws Exception {
    ConnectionPoolConfiguration config = h2("wrapper");
    config.setUseWrapper(true);
    ResourcePoolBasic pool = pool(config);
    Connection wrapper = raw(pool.allocate("a"));
    // Only the H2 connection underneath is closed. The wrapper opens a fresh one on next use,
    // again with auto-commit off, while closing the wrapper itself does end it.
    wrapper.unwrap(JdbcConnection.class).close();
    assertTrue(wrapper.createStatement().executeQuery("select 1").next());
    assertFalse(wrapper.getAutoCommit());
    wrapper.close();
    assertTrue(wrapper.isClosed());
    assertThrows(SQLException.class, () -> wrapper.createStatement());
    pool.close();
  }
}

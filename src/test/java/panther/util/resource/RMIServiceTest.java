/*
 * Starts the RMI service once for the class, with a pool named rmi, on a free local port. Each
 * test then reaches the service from a client. One test reads the service's printed report of
 * allocated connections. The other calls the thread and VM queries remotely and compares them with
 * this JVM's state.
 */
package panther.util.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.rmi.Naming;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import panther.util.unicon.RMIService;

@Timeout(30)
class RMIServiceTest {
  static String url;

  @BeforeAll
  static void startService() throws Exception {
    ConnectionPoolTest.h2("rmi");
    // Port 0 picks a free port. The socket is closed again so the RMI service can bind that port.
    try (ServerSocket free = new ServerSocket(0)) {
      url = "rmi://localhost:" + free.getLocalPort() + "/resources";
    }
    RMIServiceImpl.main(new String[] {url, "rmi"});
  }

  @Test
  void queryRMIResourcesPrintsEachAllocatedConnectionWithRequesterAndAge() throws Exception {
    Connection held = DriverManager.getConnection("jdbc:bcp:rmi");
    // The 20 ms sleep guarantees the age reported for the held connection is at least 20.
    Thread.sleep(20);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      QueryRMIResources.main(new String[] {url});
    } finally {
      // System.out is restored and the connection closed even if the query throws, so later tests
      // see normal output.
      System.setOut(out);
      held.close();
    }
    String[] lines = printed.toString().split("\n");
    int pool = java.util.Arrays.asList(lines).indexOf("rmi");
    assertTrue(pool > 0, printed.toString());
    // The row for the held connection sits two lines below the pool name, with fields separated by
    // two tabs: id, requester thread, age. The id joined to "rmi#" must match the start of the
    // connection's own toString.
    String[] row = lines[pool + 2].split("\t\t");
    assertEquals(held.toString().split(" ")[0], "rmi#" + row[0]);
    assertEquals(Thread.currentThread().getName(), row[1]);
    assertTrue(Long.parseLong(row[2]) >= 20, row[2]);
  }

  @Test
  void theOtherCallsAnswerFromTheRunningVM() throws Exception {
    RMIService service = (RMIService) Naming.lookup(url);
    Thread sleeper = new Thread(() -> {
      try {
        Thread.sleep(60000);
      } catch (InterruptedException e) {
        // ends the thread
      }
    }, "sleeper");
    sleeper.setDaemon(true);
    sleeper.start();
    // A daemon sleeper is used so a failed kill cannot keep the JVM alive. Its dump shows the
    // sleep frame, and killing it by name must end the thread within 5 s.
    assertTrue(service.dumpThread("sleeper").contains("java.lang.Thread.sleep"));
    assertTrue(service.dumpThreads().contains(Thread.currentThread().getName() + " (RUNNABLE)"));
    assertEquals("No thread none", service.dumpThread("none"));
    assertTrue(service.getVMStats().contains("processors = " + Runtime.getRuntime().availableProcessors()));
    assertTrue(service.sleepThread(50).endsWith(" slept 50 ms"));
    assertEquals("Killed sleeper", service.killThread("sleeper"));
    sleeper.join(5000);
    assertFalse(sleeper.isAlive());
  }
}

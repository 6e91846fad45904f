/*
 * Runs the same checks against the strict, liberal and conservative GuaranteedAction variants,
 * each of which runs a SimpleBlock on another thread under a time limit. Each test builds actions
 * through the Kind factories or directly, calls run on the test thread, and then reads the outcome
 * flags. The block made by sleeping records its own thread in actionThread, so a test can later
 * join it or check whether it survived the timeout. Interrupt status left on the shared test
 * thread is cleared after each test.
 */
package panther.util.unicon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import panther.util.smalltalk.SimpleBlock;

@Timeout(30)
class GuaranteedActionTest {
  interface Kind {
    /**
     * The arguments are the time limit in milliseconds, the block to run, and whether a timeout
     * should stop the block's thread.
     */
    GuaranteedAction make(long limit, SimpleBlock block, boolean reallyStop);
  }

  static final Kind[] KINDS = {
    (limit, block, stop) -> new GuaranteedActionStrict("strict", limit, block, stop),
    (limit, block, stop) -> new GuaranteedActionLiberal("liberal", limit, block, stop),
    (limit, block, stop) -> new GuaranteedActionConservative("conservative", limit, block, stop),
  };

  /**
   * Only the last block to start is recorded, so each check reads it right after its own run.
   */
  final AtomicReference<Thread> actionThread = new AtomicReference<>();

  @AfterEach
  void clearInterrupt() {
    // Interrupt status left on this thread is cleared so it does not cut short a wait in the next
    // test.
    Thread.interrupted();
  }

  SimpleBlock sleeping(long millis) {
    return () -> {
      actionThread.set(Thread.currentThread());
      Thread.sleep(millis);
      // "late" is returned only if the whole sleep completes without interruption.
      return "late";
    };
  }

  @Test
  void eachActionReportsValueThrowableAndTimeout() {
    IllegalStateException failure = new IllegalStateException("broken");
    for (Kind kind : KINDS) {
      GuaranteedAction done = kind.make(2000, () -> 42, false);
      done.run();
      assertTrue(done.isSuccessful(), done.toString());
      assertEquals(42, done.getReturnValue());

      GuaranteedAction thrown = kind.make(2000, () -> { throw failure; }, false);
      thrown.run();
      assertTrue(thrown.erroredOut());
      assertFalse(thrown.isSuccessful());
      // The exact exception object thrown by the block is kept, not a wrapper.
      assertSame(failure, thrown.getThrowable());

      long start = System.currentTimeMillis();
      GuaranteedAction overrun = kind.make(200, sleeping(5000), true);
      overrun.run();
      assertTrue(overrun.timedOut());
      assertNull(overrun.getReturnValue());
      long took = System.currentTimeMillis() - start;
      // With a 200 ms limit and a 5000 ms block, run must return after the limit but well before
      // the block would have finished.
      assertTrue(took >= 200 && took < 2000, "took " + took);
    }
  }

  @Test
  void timeoutsStopTheActionByEachRule() throws Exception {
    // The limit counts from the run's start, whichever of the two threads runs first.
    for (int i = 0; i < 200; i++) {
      GuaranteedAction quick = new GuaranteedActionConservative("quick", 1000, () -> null, false);
      quick.run();
      assertTrue(quick.isSuccessful(), "run " + i);
    }

    // reallyStop kills the overrunning action thread.
    GuaranteedAction killed = new GuaranteedActionConservative("killed", 100, sleeping(60000), true);
    // The 60000 ms block is stopped at the 100 ms limit, so its thread must be dead within a 2 s
    // join.
    killed.run();
    actionThread.get().join(2000);
    assertFalse(actionThread.get().isAlive());

    // Conservative without reallyStop leaves it running, and its late value does not count.
    GuaranteedAction left = new GuaranteedActionConservative("left", 100, sleeping(500), false);
    left.run();
    Thread running = actionThread.get();
    // The block is still sleeping when run returns. After it finishes and returns "late", the
    // action still reports a timeout and a null value.
    assertTrue(running.isAlive());
    running.join(2000);
    assertTrue(left.timedOut());
    assertNull(left.getReturnValue());

    // Strict without reallyStop interrupts it, so the sleeping block ends.
    GuaranteedAction strict = new GuaranteedActionStrict("strict", 100, sleeping(60000), false);
    strict.run();
    actionThread.get().join(2000);
    assertFalse(actionThread.get().isAlive());
    assertTrue(strict.timedOut());
  }

  @Test
  void interruptsEndTheWaitExceptForLiberal() throws Exception {
    Thread caller = Thread.currentThread();
    Runnable interruptCaller = () -> {
      try {
        Thread.sleep(200);
      } catch (InterruptedException e) {
        return;
      }
      // The test thread is interrupted 200 ms into its wait on the action.
      caller.interrupt();
    };

    new Thread(interruptCaller).start();
    GuaranteedAction strict = new GuaranteedActionStrict("strict", 5000, sleeping(60000), false);
    long start = System.currentTimeMillis();
    strict.run();
    assertTrue(strict.interrupted());
    // The strict wait ends on the interrupt well before its 5000 ms limit, and the action thread
    // is ended as well.
    assertTrue(System.currentTimeMillis() - start < 2000);
    actionThread.get().join(2000);
    assertFalse(actionThread.get().isAlive());

    new Thread(interruptCaller).start();
    GuaranteedAction liberal = new GuaranteedActionLiberal("liberal", 5000, sleeping(600), false);
    liberal.run();
    assertTrue(liberal.isSuccessful());
    // Liberal keeps waiting through the interrupt until the 600 ms block returns. The caller's
    // interrupt is still pending afterwards, and Thread.interrupted both reports and clears it.
    assertEquals("late", liberal.getReturnValue());
    assertTrue(Thread.interrupted());
  }
}

/*
 * Exercises the blocking collections: a QueueThread draining one queue into another, the take
 * order of queue, stack and set, waits that block or time out, and the size cap. Each take below
 * that expects an item relies on next() blocking until that item is there.
 */
package panther.util.unicon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(20)
class SynchronizedCollectionTest {
  @Test
  void queueThreadMovesItemsFromSourceToDestination() throws Exception {
    SynchronizedCollection source = new SynchronizedQueue();
    SynchronizedCollection destination = new SynchronizedQueue();
    QueueThread mover = new QueueThread(source, destination) {};
    mover.start();
    source.add("a");
    source.add("b");
    // next() blocks until the mover has carried the item across, so these checks wait for the
    // mover thread rather than racing it.
    assertEquals("a", destination.next());
    assertEquals("b", destination.next());
    assertTrue(source.isEmpty());
    mover.end();
    // The bounded join turns a mover that ignores end() into a failed isAlive check instead of a
    // hang.
    mover.join(2000);
    assertFalse(mover.isAlive());
  }

  @Test
  void collectionsTakeInTheirOwnOrderAndWait() throws Exception {
    SynchronizedCollection queue = new SynchronizedQueue();
    // With a limit of 150 (below), next() on an empty stack throws InterruptedException after at
    // least 150 ms; this stack is never read while empty.
    SynchronizedCollection stack = new SynchronizedStack(0);
    SynchronizedCollection set = new SynchronizedSet();
    for (String s : new String[] {"1", "2", "2"}) {
      queue.add(s);
      stack.add(s);
      set.add(s);
    }
    assertEquals(List.of("1", "2", "2"), queue.contents());
    assertEquals("1", queue.next());
    // The stack gives the last "2" added, while the queue gave the first "1".
    assertEquals("2", stack.next());
    // The set drops the duplicate "2" and keeps the order of adding.
    assertEquals(List.of("1", "2"), set.contents());
    assertTrue(set.remove("1"));
    // nextNoWait returns null on an empty set instead of blocking.
    assertEquals("2", set.nextNoWait());
    assertNull(set.nextNoWait());

    // A waiting next() takes what another thread adds.
    new Thread(() -> {
      try {
        // The 100 ms delay lets set.next() below already be waiting when the add arrives.
        Thread.sleep(100);
      } catch (InterruptedException e) {
      }
      set.add("late");
    }).start();
    assertEquals("late", set.next());
  }

  @Test
  void limitsOfSizeAndWait() {
    SynchronizedCollection stack = new SynchronizedStack(150);
    long start = System.currentTimeMillis();
    assertThrows(InterruptedException.class, stack::next);
    assertTrue(System.currentTimeMillis() - start >= 150);

    // With the cap at one item, the second add throws IllegalStateException and leaves the size at
    // 1.
    stack.setMaxSize(1);
    stack.add("only");
    assertThrows(IllegalStateException.class, () -> stack.add("more"));
    assertEquals(1, stack.size());
  }
}

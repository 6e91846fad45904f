package panther.util.unicon;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A collection shared between threads. next() blocks until an item comes, for at most maxWait
 * milliseconds when that is positive; subclasses choose which item it takes. With a positive
 * maxSize, an add to a full collection throws IllegalStateException.
 */
public abstract class SynchronizedCollection {
  public SynchronizedCollection() {
    this(0);
  }

  public SynchronizedCollection(long maxWait) {
    this.maxWait = maxWait;
  }

  public synchronized void add(Object o) {
    if (maxSize > 0 && items.size() >= maxSize) throw new IllegalStateException("Full at " + maxSize + ": " + o);
    items.add(o);
    notifyAll();
  }

  /**
   * Throws InterruptedException when interrupted, or when maxWait passes with nothing to take.
   */
  public synchronized Object next() throws InterruptedException {
    long deadline = System.currentTimeMillis() + maxWait;
    while (items.isEmpty()) {
      if (maxWait <= 0) {
        wait();
      } else {
        long left = deadline - System.currentTimeMillis();
        if (left <= 0) throw new InterruptedException("Nothing came within " + maxWait + " ms");
        wait(left);
      }
    }
    return take();
  }

  /**
   * Null when empty.
   */
  public synchronized Object nextNoWait() {
    return items.isEmpty() ? null : take();
  }

  public synchronized boolean remove(Object o) {
    return items.remove(o);
  }

  public synchronized int size() {
    return items.size();
  }

  public synchronized boolean isEmpty() {
    return items.isEmpty();
  }

  /**
   * A copy, so the caller may change the collection while going through it.
   */
  public synchronized List contents() {
    return new ArrayList(items);
  }

  public synchronized void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  /**
   * Removes and returns one item of a collection that is not empty.
   */
  protected abstract Object take();

  protected LinkedList items = new LinkedList();
  protected int maxSize = 0;
  protected long maxWait;
}

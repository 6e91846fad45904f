package panther.util.unicon;

/**
 * Holds each item once: adding an item already held does nothing. next() takes the oldest.
 */
public class SynchronizedSet extends SynchronizedCollection {
  public synchronized void add(Object o) {
    if (!items.contains(o)) super.add(o);
  }

  protected Object take() {
    return items.removeFirst();
  }
}

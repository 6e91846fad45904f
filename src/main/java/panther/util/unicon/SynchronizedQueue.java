package panther.util.unicon;

/**
 * First in, first out.
 */
public class SynchronizedQueue extends SynchronizedCollection {
  protected Object take() {
    return items.removeFirst();
  }
}

package panther.util.unicon;

/**
 * Last in, first out; next() waits at most maxWait milliseconds.
 */
public class SynchronizedStack extends SynchronizedCollection {
  public SynchronizedStack(long maxWait) {
    super(maxWait);
  }

  protected Object take() {
    return items.removeLast();
  }
}

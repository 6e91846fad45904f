package panther.util.unicon;

/**
 * A stack that counts, for each thread, the items it has taken less those it has added. A thread
 * that still holds an item and finds the stack empty gets a DeadlockAvoidanceException instead of
 * waiting: threads that wait while holding what the others wait for could wait for ever.
 */
public class DeadlockAvoidingStack extends SynchronizedStack {
  public DeadlockAvoidingStack(long maxWait) {
    super(maxWait);
  }

  public synchronized void add(Object o) {
    super.add(o);
    held.set(held.get() - 1);
  }

  public synchronized Object next() throws InterruptedException {
    if (isEmpty() && held.get() > 0) {
      throw new DeadlockAvoidanceException(Thread.currentThread().getName() + " holds " + held.get() + " and would wait");
    }
    Object out = super.next();
    held.set(held.get() + 1);
    return out;
  }

  /**
   * The calling thread holds nothing, as after it filled the stack.
   */
  public void resetResourceCount() {
    held.remove();
  }

  protected ThreadLocal<Integer> held = ThreadLocal.withInitial(() -> 0);
}

package panther.util.unicon;

import panther.util.general.ErrorUtils;

/**
 * Takes each item from the source as it comes and hands it to doWork, until end() is called. An
 * item whose work fails is reported and the thread goes on with the next.
 */
public abstract class FeederThread extends QueueThread {
  public FeederThread(SynchronizedCollection source) {
    super(source);
  }

  public void run() {
    while (continueRunning) {
      try {
        doWork(source.next());
      } catch (InterruptedException e) {
        // end() interrupts the wait, and the loop sees continueRunning.
      } catch (Throwable t) {
        ErrorUtils.checkIgnore(t);
      }
    }
  }

  protected abstract void doWork(Object target) throws Exception;
}

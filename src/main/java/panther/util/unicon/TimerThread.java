package panther.util.unicon;

import java.util.List;

import panther.util.general.ErrorUtils;

/**
 * Every sleepTime milliseconds hands each item the source holds to doWork, leaving it in the
 * source, until end() is called. An item whose work fails is reported and the round goes on.
 */
public abstract class TimerThread extends QueueThread {
  public TimerThread(long sleepTime, SynchronizedCollection source) {
    super(source);
    setSleepTime(sleepTime);
  }

  public void run() {
    while (continueRunning) {
      guaranteedSleep();
      List items = source.contents();
      for (int i = 0; continueRunning && i < items.size(); i++) {
        try {
          doWork(items.get(i));
        } catch (Throwable t) {
          ErrorUtils.checkIgnore(t);
        }
      }
    }
  }

  protected abstract void doWork(Object target) throws Exception;
}

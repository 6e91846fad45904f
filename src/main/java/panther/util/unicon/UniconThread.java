package panther.util.unicon;

/**
 * A thread that runs while continueRunning holds. end() clears it and interrupts the thread;
 * kill() stops the thread where it stands. It is a daemon: a helper that never keeps the VM alive
 * once the program's own threads are done.
 */
public class UniconThread extends Thread {
  {
    setDaemon(true);
  }

  public UniconThread() {
    super();
  }

  public UniconThread(String name) {
    super(name);
  }

  public void setSleepTime(long sleepTime) {
    this.sleepTime = sleepTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  /**
   * Sleeps sleepTime in full: an interrupt cuts it short only when end() has been called.
   */
  public void guaranteedSleep() {
    guaranteedSleepUntil(System.currentTimeMillis() + sleepTime);
  }

  /**
   * Sleeps until the given time in milliseconds, or until end() is called.
   */
  public void guaranteedSleepUntil(long time) {
    long left;
    while (continueRunning && (left = time - System.currentTimeMillis()) > 0) {
      try {
        sleep(left);
      } catch (InterruptedException e) {
        // end() interrupts, and the loop sees continueRunning; any other interrupt sleeps on.
      }
    }
  }

  public void end() {
    continueRunning = false;
    interrupt();
  }

  /**
   * Thread.stop, which JDK 17 still carries out: the thread gets a ThreadDeath wherever it is.
   */
  @SuppressWarnings("deprecation")
  public void kill() {
    continueRunning = false;
    stop();
  }

  protected volatile boolean continueRunning = true;
  protected long sleepTime;
  protected long startTime;
}

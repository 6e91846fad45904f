/*
 * Runs a SimpleBlock on an action thread while a second thread waits out the time limit. The
 * block's result goes to finished, a thrown error goes to error, and expiry goes to timeout. The
 * terminateFor hooks end the time-limit thread when the action finishes, fails or is interrupted.
 * The action thread is killed on timeout or interrupt only when killActionThread is set.
 * startThreads gives both threads the same start time before starting either, so the deadline does
 * not depend on which thread starts first.
 */
package panther.util.unicon;

import panther.util.smalltalk.SimpleBlock;

public class GuaranteedActionConservative extends GuaranteedActionImpl {
  public GuaranteedActionConservative(String niceName, long time, SimpleBlock action) {
    this(niceName, time, action, false);
  }

  /**
   * reallyStop decides whether a timeout or interrupt kills the action thread or leaves it
   * running.
   */
  public GuaranteedActionConservative(String niceName, long time, SimpleBlock action, boolean reallyStop) {
    super(niceName, time, action);
    actionThread = createActionThread(action);
    timeLimitThread = createTimeLimitThread(time);
    killActionThread = reallyStop;
  }

  public String toString() {
    return "GuaranteedActionConservative " + number;
  }

  /**
   * Calling this after construction makes a later timeout or interrupt kill the action thread.
   */
  public void killActionThread() {
    killActionThread = true;
  }

  protected UniconThread actionThread;
  protected UniconThread timeLimitThread;
  protected boolean killActionThread = false;
  protected long actionSpawnTime;
  protected long actionStartTime;
  protected long timeLimitSpawnTime;
  protected long timeLimitStartTime;

  protected void terminateForError() {
    timeLimitThread.end();
  }

  protected void terminateForFinished() {
    timeLimitThread.end();
  }

  protected void terminateForInterrupt() {
    if (killActionThread) actionThread.kill();
    timeLimitThread.end();
  }

  /**
   * timeLimitThread is left alone here, because that thread calls timeout() itself and its run
   * method then returns.
   */
  protected void terminateForTimeout() {
    if (killActionThread) actionThread.kill();
  }

  protected void startThreads() {
    actionThread.setStartTime(runStartTime);
    timeLimitThread.setStartTime(runStartTime);
    // The spawn times record when start() was called, and the start times are set when each run
    // begins. The gap between the two is each thread's startup delay.
    actionSpawnTime = System.currentTimeMillis();
    actionThread.start();
    timeLimitSpawnTime = System.currentTimeMillis();
    timeLimitThread.start();
  }

  protected UniconThread createActionThread(final SimpleBlock action) {
    return new UniconThread("Action " + number) {
      public void run() {
        actionStartTime = System.currentTimeMillis();
        try {
          Object r = action.evaluate();
          finished(r);
        } catch (Throwable t) {
          // ThreadDeath is rethrown rather than passed to error, so a killed action thread ends
          // without being recorded as an error.
          if (t instanceof ThreadDeath) throw (ThreadDeath) t;
          error(t);
        }
      }
    };
  }

  protected UniconThread createTimeLimitThread(long time) {
    UniconThread ut = new UniconThread("TimeLimit " + number) {
      public void run() {
        timeLimitStartTime = System.currentTimeMillis();
        // The deadline counts from the run's start time, which both threads get before either
        // starts. For example, a 5000 ms limit with the run starting at t expires at t+5000.
        guaranteedSleepUntil(startTime + sleepTime);
        // A timeout is reported only if continueRunning still holds after the sleep.
        if (continueRunning) timeout();
      }
    };
    ut.setSleepTime(time);
    return ut;
  }
}

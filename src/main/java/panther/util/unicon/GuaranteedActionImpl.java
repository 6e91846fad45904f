package panther.util.unicon;

import panther.util.smalltalk.SimpleBlock;

/**
 * Runs an action under a time limit. run() starts the subclass's threads and waits for the first
 * of finished, error and timeout; an interrupt of the waiting caller counts as interrupted. Any
 * outcome after the first is ignored.
 */
public abstract class GuaranteedActionImpl implements GuaranteedAction {
  /**
   * The subclass builds its threads from the time limit and the action.
   */
  public GuaranteedActionImpl(String niceName, long timeLimit, SimpleBlock action) {
    synchronized (GuaranteedActionImpl.class) {
      number = ++count;
    }
  }

  public void run() {
    runStartTime = System.currentTimeMillis();
    startThreads();
    boolean wasInterrupted = false;
    synchronized (this) {
      while (outcome == RUNNING) {
        try {
          wait();
        } catch (InterruptedException e) {
          wasInterrupted = true;
          if (!waitsThroughInterrupt()) outcome = INTERRUPTED;
        }
      }
    }
    // An interrupt that did not end the wait is left for the caller to see.
    if (wasInterrupted && outcome != INTERRUPTED) Thread.currentThread().interrupt();

    if (outcome == FINISHED) terminateForFinished();
    else if (outcome == ERROR) terminateForError();
    else if (outcome == TIMEOUT) terminateForTimeout();
    else terminateForInterrupt();
  }

  public Object getReturnValue() {
    return returnValue;
  }

  public Throwable getThrowable() {
    return throwable;
  }

  public boolean isSuccessful() {
    return outcome == FINISHED;
  }

  public boolean erroredOut() {
    return outcome == ERROR;
  }

  public boolean interrupted() {
    return outcome == INTERRUPTED;
  }

  public boolean timedOut() {
    return outcome == TIMEOUT;
  }

  protected synchronized void finished(Object value) {
    if (outcome != RUNNING) return;
    returnValue = value;
    outcome = FINISHED;
    notifyAll();
  }

  protected synchronized void error(Throwable t) {
    if (outcome != RUNNING) return;
    throwable = t;
    outcome = ERROR;
    notifyAll();
  }

  protected synchronized void timeout() {
    if (outcome != RUNNING) return;
    outcome = TIMEOUT;
    notifyAll();
  }

  /**
   * False here: an interrupt of the caller ends the wait.
   */
  protected boolean waitsThroughInterrupt() {
    return false;
  }

  protected abstract void terminateForError();

  protected abstract void terminateForFinished();

  protected abstract void terminateForInterrupt();

  protected abstract void terminateForTimeout();

  protected abstract void startThreads();

  protected static final int RUNNING = 0;
  protected static final int FINISHED = 1;
  protected static final int ERROR = 2;
  protected static final int TIMEOUT = 3;
  protected static final int INTERRUPTED = 4;
  private static int count = 0;

  protected int number;
  protected long runStartTime;
  protected int outcome = RUNNING;
  protected Object returnValue;
  protected Throwable throwable;
}

package panther.util.unicon;

import panther.util.smalltalk.SimpleBlock;

/**
 * A conservative action that holds the action to its limit: on timeout or interrupt an action
 * thread that is not killed is interrupted, so a block that waits or sleeps stops.
 */
public class GuaranteedActionStrict extends GuaranteedActionConservative {
  public GuaranteedActionStrict(String niceName, long time, SimpleBlock action, boolean reallyStop) {
    super(niceName, time, action, reallyStop);
  }

  protected void terminateForInterrupt() {
    if (!killActionThread) actionThread.end();
    super.terminateForInterrupt();
  }

  protected void terminateForTimeout() {
    if (!killActionThread) actionThread.end();
    super.terminateForTimeout();
  }
}

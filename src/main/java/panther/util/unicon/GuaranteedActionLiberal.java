package panther.util.unicon;

import panther.util.smalltalk.SimpleBlock;

/**
 * A conservative action that gives the action its whole time: an interrupt of the waiting caller
 * does not end the wait, which lasts until the block finishes, throws or times out. The caller's
 * interrupt status is set again afterwards.
 */
public class GuaranteedActionLiberal extends GuaranteedActionConservative {
  public GuaranteedActionLiberal(String niceName, long time, SimpleBlock action, boolean reallyStop) {
    super(niceName, time, action, reallyStop);
  }

  protected boolean waitsThroughInterrupt() {
    return true;
  }
}

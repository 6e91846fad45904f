package panther.util.unicon;

import java.util.ArrayList;
import java.util.List;

public class ThreadUtil {
  /**
   * Up to count frames, as text, of the callers of the method that calls this one, after skipping
   * the nearest skip of them.
   */
  public static List getSenders(int skip, int count) {
    // [0] is getStackTrace, [1] this method, [2] its caller and [3] the caller's caller.
    StackTraceElement[] stack = Thread.currentThread().getStackTrace();
    List out = new ArrayList();
    for (int i = 3 + skip; i < stack.length && out.size() < count; i++) {
      out.add(stack[i].toString());
    }
    return out;
  }
}

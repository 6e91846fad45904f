package panther.util.general;

import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

public class SwingUtils {

    /**
     * Prints the stack trace if the method that reaches it
     * was not called from the event dispatch thread.  It
     * uses the string describing the condition as a key,
     * and will only do this stack trace once for each key.
     *
     * The intended usage is to start the conditions with an
     * '!' if the condition is _false_ that should be true.
     */
    
    protected static Set reported = new HashSet();
    
    /**
     * Synchronized because the HashSet is shared by every calling thread.
     */
    public static synchronized void report(String check) {
	// Calls made on the event dispatch thread report nothing.
	if (!SwingUtilities.isEventDispatchThread()) {
	    String key = "FALSE " + check + "\n" + ErrorUtils.currentStack();
	    if (!reported.contains(key)) {
		reported.add(key);
		OpsOut.println(key);
	    }
	}
    }
    
}

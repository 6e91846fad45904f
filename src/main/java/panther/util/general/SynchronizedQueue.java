package panther.util.general;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple queue
 *
 *
 */
public class SynchronizedQueue {
    //-----------------------------------------------------------------
    // Data Members
    //-----------------------------------------------------------------

    /**
     * The contents
     */
    protected List queue = new ArrayList();

    //-----------------------------------------------------------------
    // Public Methods
    //-----------------------------------------------------------------
    /**
     * Returns the size of the queue
     */
    public int    size() {
        // Not synchronized, so the count may already be stale when the caller acts on it.
        return queue.size();
    }

    /**
     * Threadsafe add
     */
    public synchronized void add(Object o) {
        queue.add(o);
        // Wakes one thread waiting in next(), one per added element.
        notify();
    }

    /**
     * Pop from front of list
     */
    public synchronized Object next() {
		// Blocks until add() notifies and an element is still there when this thread holds the
		// lock again; an interrupt while waiting returns null instead of an element.
		while (queue.isEmpty()) {
			try {
				wait();
			} catch (InterruptedException ie) {
				DevOut.println("Interrupted by " + ie);
				return null;
			}
		}
		return queue.remove(0);
    }
}

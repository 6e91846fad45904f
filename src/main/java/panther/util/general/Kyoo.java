package panther.util.general;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A synchronized FIFO queue. get() waits (up to a time-out) when the queue is empty and
 * returns null if it is still empty afterwards. Elements can be examined and selectively
 * removed through clear(IterationListener); clear(), size() and isEmpty() are also synchronized.
 */

public class Kyoo {
	private LinkedList queue = new LinkedList();

	public synchronized void put(Object obj) {
		queue.addLast(obj);
		notifyAll();
	}

	/**
	 * Waits at most once, and a timeout of 0 waits until notified. When several getters wake on
	 * one put, only one takes the element and the rest return null.
	 */
	public synchronized Object get(long timeoutMillis) throws InterruptedException {
		if (queue.isEmpty())
			wait(timeoutMillis);

		return (queue.isEmpty() ? null : queue.removeFirst());
	}

	public Object get() throws InterruptedException {
		return get(0);
	}

	public synchronized int size() {
		return queue.size();
	}

	public synchronized boolean isEmpty() {
		return queue.isEmpty();
	}

	/**
	 * A null listener empties the queue. The lock is held while the listener runs for each
	 * element.
	 */
	public synchronized void clear(IterationListener iterationListener) {
		if (iterationListener != null) {
			Iterator iter = queue.iterator();
			while (iter.hasNext()) {
				Object next = iter.next();
				if (iterationListener.process(next)) {
					iter.remove();
				}
			}
		} else {
			queue.clear();
		}
	}

	public void clear() {
		clear(null);
	}

	/**
	 * Iteration Listener.
	 * Visits each element of the queue; returning true from process removes
	 * that element, returning false keeps it.
	 */
	public abstract static class IterationListener {
		public abstract boolean process(Object next);
	}
}

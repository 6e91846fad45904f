package panther.util.general;

import java.util.Map;
import java.util.Stack;

import panther.util.unicon.ArrayMap;

/**
 * Accumulates wall-clock milliseconds per process name. Nested processes sit on a stack, and only
 * the innermost one is charged at any moment.
 */
public class Timer {
	//-----------------------------------------------------------------
	// Data
	//-----------------------------------------------------------------
	/**
	 * Timings for process names.
	 */
	protected Map timings = new ArrayMap();

	/**
	 * When the timer was started, in milliseconds.
	 */
	protected long startTime = System.currentTimeMillis();

	/**
	 * The process stack.
	 */
	protected Stack processStack = new Stack();

	//-----------------------------------------------------------------
	// Constructors
	//-----------------------------------------------------------------
	public Timer() {}

	//-----------------------------------------------------------------
	// Methods
	//-----------------------------------------------------------------
	/**
	 * Return a string representation of the timings.
	 * @return a string representation of the timings.
	 */
	public String toString() {
		return getTimings().toString();
	}

	/**
	 * Start a timing.
	 * @param process the process name to start timing from.
	 */
	public void start(String process) {
		// Charges the enclosing process up to now before switching, so time spent in the nested
		// one is not counted for both.
		if (!processStack.empty())
			addTime((String) processStack.peek());
		processStack.push(process);
		startTime = System.currentTimeMillis();
	}


	/**
	 * Stop the current timing.
	 */
	public void stop() {
		// Stopping with nothing started is treated as a programming error.
		if (processStack.empty())
			throw new Error("Attempt to stop timer with empty process stack");
		String process = (String) processStack.pop();
		addTime(process);
		// The enclosing process, now back on top, is charged from this moment when it is next
		// stopped or suspended.
		startTime = System.currentTimeMillis();
	}

	/**
	 * Stop the current timing and start the given timing.
	 * @param process the next process name to start.
	 */
	public void stopAndStart(String process) {
		stop();
		start(process);
	}

	/**
	 * Return the timings.
	 * @return the timings.
	 */
	public Map getTimings() {
		return timings;
	}

	//-----------------------------------------------------------------
	// Protected Methods
	//-----------------------------------------------------------------
	/**
	 * Adds the time elapsed since startTime to the total for the process.
	 */
	protected void addTime(String process) {
		// Adds to any existing total, so a process timed for 40 ms and then for 25 ms shows 65.
		long time = System.currentTimeMillis() - startTime;
		Long l = (Long) timings.get(process);
		long totalTime = 0;
		if (l != null)
			totalTime = l.longValue();
		timings.put(process, new Long(totalTime + time));
	}

}

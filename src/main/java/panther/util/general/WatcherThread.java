package panther.util.general;

import pse.util.general.Utilities;

/**
 * Polls in the background. It sleeps, calls checkAction() when enabled, and repeats until halted.
 */
public abstract class WatcherThread extends Thread {
	//-----------------------------------------------------------------
	// Data Members
	//-----------------------------------------------------------------
	/**
	 * The amount of time to sleep before checking for changes.
	 */
	protected long sleepInterval = 1000;

	/**
	 * Whether checkAction() is called after each sleep.
	 */
	protected volatile boolean enabled = false;

	/**
	 * Set to end the run loop.
	 */
	protected volatile boolean stop = false;

	//-----------------------------------------------------------------
	// Constructors
	//-----------------------------------------------------------------
	/**
	 * Construct a WatcherThread. After calling this constructor, you can start
	 * the thread using the start() method.
	 */
	public WatcherThread() {
		this(1000);
	}
	
	/**
	 * Construct a WatcherThread. After calling this constructor, you can start
	 * the thread using the start() method.
	 * @param theSleepInterval the amount of time to sleep before checking for changes.
	 */
	public WatcherThread (long theSleepInterval) {
		sleepInterval = theSleepInterval;
	}

	//-----------------------------------------------------------------
	// Abstract Methods
	//-----------------------------------------------------------------
	/**
	 * Checks to see that actions need to be taken; this method is called every
	 * <i>n</i> milliseconds to check for external events and take actions
	 * within the local client.
	 * @throws Exception
	 */
	protected abstract void checkAction() throws Exception;

	//-----------------------------------------------------------------
	// Public Methods
	//-----------------------------------------------------------------
	/**
	 * Enable the thread.
	 */
	public void enable() {
		// The thread starts disabled; until this is called the loop only sleeps.
		enabled = true;
	}

	/**
	 * Disable the thread.
	 */
	public void disable() {
		enabled = false;
	}

	/**
	 * Returns the number of milliseconds to sleep between checking for external
	 * events.
	 * @return the number of milliseconds to sleep between checking for external
	 * events.
	 */
	public long getSleepInterval() {
		return sleepInterval;
	}

	/**
	 * Sets the number of milliseconds to sleep between checking for external
	 * events.
	 * @param theSleepInterval the number of milliseconds to sleep between checking for external
	 * events.
	 */
	public void setSleepInterval(long theSleepInterval) {
		// A new interval takes effect at the next sleep, not the one already in progress.
		sleepInterval = theSleepInterval;
	}

	/**
	 * Halt the thread.
	 */
	public void halt() {
		// The flag must be set before interrupting, so the loop sees it once the sleep is cut
		// short and exits.
		stop = true;
		interrupt();
	}

	/**
	 * Run the thread.
	 */
	public void run() {
		while (!stop) {
			// An interrupt from halt() ends the sleep early. The loop then re-checks stop rather
			// than exiting through the exception.
			try {
				// The sleep comes first, so the first checkAction() runs one full interval after
				// the thread starts.
				Utilities.sleep(sleepInterval);
				if (enabled)
					checkAction();
			} catch (InterruptedException ex) {
				// OK to ignore.
			} catch (Throwable ex) {
				// Any other failure from checkAction() is passed to Utilities.check, and polling
				// continues afterwards.
				Utilities.check(ex);
			}
		}

	}
}

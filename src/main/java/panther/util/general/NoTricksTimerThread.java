package panther.util.general;

/**
 * Thread that repeatedly sleeps for millisecondsToSleep and passes the measured time slept to
 * doWork, until shouldStop sets stop and interrupts it. sleepNoTricks keeps sleeping for the
 * remainder after early wake-ups. An interrupt returns the time slept so far, and doWork then runs
 * once more before the loop checks stop.
 */
public abstract class NoTricksTimerThread extends Thread {
	protected long millisecondsToSleep;
	protected boolean stop = false;

	public NoTricksTimerThread(long millisecondsToSleep) {
		this.millisecondsToSleep = millisecondsToSleep;
	}

	protected abstract void doWork(long elapsedTime);

	public void run() {
		while (!stop) {
			doWork(sleepNoTricks());
		}
	}

	public void shouldStop() {
		stop = true;
		interrupt();
	}

	protected long calculateElapsedTimeSince(long when, long timeToSleep) {
		long now = System.currentTimeMillis();
		long elapsed = now - when;
		// implausible elapsed times (e.g. the clock was changed) count as the requested sleep time
		if (elapsed <= 0) {
			return timeToSleep;
		} else if (elapsed >= 8 * timeToSleep) {
			return timeToSleep;
		}

		return elapsed;
	}

	protected long sleepNoTricks() {
		long totalTimeSlept = 0;

		while (totalTimeSlept < millisecondsToSleep) {
			long timeToSleep = millisecondsToSleep - totalTimeSlept;
			long whenIStarted = System.currentTimeMillis();
			try {
				Thread.sleep(timeToSleep);
			} catch (InterruptedException e) {
				return totalTimeSlept + calculateElapsedTimeSince(whenIStarted, timeToSleep);
			}

			totalTimeSlept += calculateElapsedTimeSince(whenIStarted, timeToSleep);
		}

		return totalTimeSlept;
	}

}

package panther.util.general;

import pse.util.general.Utilities;

public class ErrorUtils {
	/**
	 * Rethrows a ThreadDeath, otherwise does nothing.
	 */
	public static void check(Throwable t) {
		Utilities.check(t);
	}

	/**
	 * Checks the throwable, then reports it as ignored.
	 */
	public static void checkIgnore(Throwable t) {
		Utilities.checkIgnore(t);
	}

	/**
	 * Reports the throwable as swallowed without checking it.
	 */
	public static void swallow(Throwable t) {
		Utilities.swallow(t);
	}

	/**
	 * The throwable's stack trace as text.
	 */
	public static String errorString(Throwable t) {
		return Utilities.stackTrace(t);
	}

	/**
	 * The calling thread's current stack as text.
	 */
	public static String currentStack() {
		return errorString(new Throwable("current stack"));
	}
}

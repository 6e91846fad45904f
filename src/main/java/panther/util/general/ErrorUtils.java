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
	 * Checks the throwable, then logs it as ignored.
	 */
	public static void checkIgnore(Throwable t) {
		check(t);
		OpsOut.println("Ignored: " + errorString(t));
	}

	/**
	 * Logs the throwable without checking it.
	 */
	public static void swallow(Throwable t) {
		OpsOut.trace(t);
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

package apicore.util;

/**
 * System Logger.
 */
public class Logger {


	/**
	 * Compile-time constant: Java inlines it into callers, so changing it only takes effect once
	 * those callers are recompiled.
	 */
	public static final boolean MUCH_OUTPUT = false;


	/**
	 * Check if debug messages are enabled.
	 * @return True if logging debug messages.
	 */
	public static boolean isDebugEnabled() {
		return false;
	}


	/**
	 * Check if informative messages are enabled.
	 * @return True if logging informative messages.
	 */
	public static boolean isInfoEnabled() {
		return false;
	}


	/**
	 * Check if warning messages are enabled.
	 * @return True if logging warning messages.
	 */
	public static boolean isWarnEnabled() {
		return false;
	}


	/**
	 * Discards the text. Only the error methods in this class produce any output.
	 */
	public static void debug(String text) {

	}


	/**
	 * Writes to standard output, not standard error, with the text after an "error: " prefix.
	 */
	public static void error(String text) {
		// IT WOULD BE NICE TO FIGURE OUT HOW TO LOG ERROR MESSAGES
		// AS DEBUGS AND NOT SYSTEM.OUT
		System.out.println("error: " + text);
	}


	/**
	 * Prints the throwable's toString on its own line, not its stack trace.
	 */
	public static void error(Throwable throwable) {
		// IT WOULD BE NICE TO FIGURE OUT HOW TO LOG ERROR MESSAGES
		// AS DEBUGS AND NOT SYSTEM.OUT
		System.out.println("error: " + "\n" + throwable);
	}


	public static void error(String text, Throwable throwable) {
		// IT WOULD BE NICE TO FIGURE OUT HOW TO LOG ERROR MESSAGES
		// AS DEBUGS AND NOT SYSTEM.OUT
		System.out.println("error: " + text + "\n" + throwable);
	}


	public static void fine(String text) {

	}


	public static void finer(String text) {

	}


	public static void finest(String text) {

	}


	public static void info(String text) {

	}


	public static void warn(String text) {

	}
}

package panther.util.general;

import java.util.logging.Logger;

/**
 * Sends all console-style output to a java.util.logging Logger at WARNING level. print behaves the
 * same as println, and trace logs an error description at SEVERE.
 */
public class OpsOut {
	public static final Logger logger = Logger.getLogger(OpsOut.class.getName());
	
	public static void print(Object object) {
		println(object);
	}

	public static void print(String str) {
		println(str);
	}

	public static void println(Object object) {
		println(String.valueOf(object));
	}

	public static void println(String str) {
		logger.warning(str);
	}

	public static void trace(Throwable t) {
		logger.severe(ErrorUtils.errorString(t));
	}
}

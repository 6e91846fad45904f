package panther.util.general;

import java.util.logging.Logger;

/**
 * Developer output, the sibling of OpsOut, logged at INFO.
 */
public class DevOut {
	public static final Logger logger = Logger.getLogger(DevOut.class.getName());

	public static void println(String str) {
		logger.info(str);
	}

	public static void trace(Throwable t) {
		logger.info(ErrorUtils.errorString(t));
	}
}

package panther.util.general;

import java.io.File;

/**
 * Runs commands through Runtime.exec and blocks until each one exits. chmod builds a "chmod flags
 * path" command line and returns its exit status, where 0 conventionally means success.
 */
public class OSUtil {

	public OSUtil() {
	}

	public static int chmod(File file, String flags) throws Exception {
		String absPath = file.getAbsolutePath();
		return chmod(absPath, flags);
	}

	public static int chmod(String file, String flags) throws Exception {
		String commandLine = "chmod " + flags + " " + file;
		return exec(commandLine).exitValue();
	}

	public static Process exec(String commandLine) throws Exception {
		Process p = Runtime.getRuntime().exec(commandLine);
		p.waitFor();
		return p;
	}

}

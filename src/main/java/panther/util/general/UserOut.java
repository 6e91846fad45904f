package panther.util.general;

/**
 * Output of the command-line tools for their user, on standard output.
 */
public class UserOut {
	public static void println(String str) {
		System.out.println(str);
	}
}

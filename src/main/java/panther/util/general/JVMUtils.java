package panther.util.general;

/**
 * Logs heap figures through OpsOut, with used memory computed as total minus free. When gc is true
 * it requests a collection and logs a second report whose label ends in " & GC".
 */
public class JVMUtils {

	public static void reportMemory(String usage) {
		reportMemory(usage, false);
	}

	public static void reportMemory(String usage, boolean gc) {
		OpsOut.println(usage
				+ ":\n"
				+ "\tMemory Report:"
				+ "  Total = " + lpad(9, Runtime.getRuntime().totalMemory())
				+ " ; Used = " + lpad(9, Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
				+ " ; Free = " + lpad(9, Runtime.getRuntime().freeMemory()));

		if (gc) {
			Runtime.getRuntime().gc();
			reportMemory(usage + " & GC", false);
		}
	}

	public static String lpad(int n, long v) {
		String str = "" + v;
		// Pads on the left with spaces up to width n, so lpad(4, 12) gives "  12"; longer values
		// come back unchanged.
		while (str.length() < n)
			str = " " + str;
		return str;
	}

}

package panther.util.general;

public class NumberUtils {

	public static int compare(int a, int b) {
		return (a < b ? -1 : (a > b ? 1 : 0));
	}

	// a few methods for comparing unsigned int values.
	public static int compareUnsigned(int a, int b) {
		if (a < 0) {
			if (b < 0)
				return compare(a, b);
			else
				return 1; // a is "greater than b"
		} else {
			if (b < 0)
				return -1; // b is "greater than a"
			else
				return compare(a, b);
		}
	}

	/**
	 * Returns the first non-zero result, for tie-breaking in comparators.
	 */
	public static int chainCompare(int a, int b) {
		// result will be 0 only when both a and b are 0, otherwise first non-zero
		// will be returned.
		return a == 0 ? b : a;
	}

	public static int chainCompare(int a, int b, int c) {
		return chainCompare(a, chainCompare(b, c));
	}

}

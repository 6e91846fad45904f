package panther.util.general;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Utilities for working with java version strings.
 *
 *
 */
public class VersionUtils {
    /**
     * Parses a version string and returns an array representing it.
     *
     * @param s   A version string.
     * @return    An array of <tt>int</tt>s representing the version information.
     */
    public static int[] parseVersion(String s) {

	Vector bits = new Vector(3);

	// Splits on both '.' and '_'; a piece that is not a plain integer becomes 0. Example:
	// "1.4.2_05" gives [1, 4, 2, 5], and "1.5.0-beta" gives [1, 5, 0].
	StringTokenizer st = new StringTokenizer(s, "._");
	while( st.hasMoreTokens() ) {
	    String tok = st.nextToken();
	    int    n;
	    try {
		n = Integer.parseInt(tok);
	    }
	    catch( NumberFormatException ex ) {
		n = 0;
	    }
	    bits.addElement(new Integer(n));
	}

	int[] a = new int[bits.size()];
	for( int i=0; i < a.length; ++i )
	    a[i] = ((Integer)bits.elementAt(i)).intValue();

	return a;
    }

    /**
     * Check the version s against a "minimum" version min.
     *
     * @param s    A version string, as returned by the system property "java.version".
     * @param min    A minimum version string.
     * @return     <code>true</code> if the version meets the minimum; <code>false</code> otherwise.
     */
    public static boolean checkVersion(String s, String min) {
		int[] m = parseVersion(min);
		int[] t = parseVersion(s);
		return checkVersion(t, m);
    }

    /**
     * Check the version tst against a "minimum" version min.
     *
     * @param tst   A version string, as returned by parseVersion().
     * @param min   A minimum version string, as returned by parseVersion().
     * @return     <code>true</code> if the version meets the minimum; <code>false</code> otherwise.
     */
    public static boolean checkVersion(int[] tst, int[] min) {

		// Compares component by component; the first differing component decides the result.
		int n = Math.min(min.length, tst.length);

		for( int i=0; i < n; ++i ) {
	    	if( min[i] > tst[i] )
			return false;
		
	    	if( min[i] < tst[i] )
				return true;
		}

		// When the shared components are equal, the version meets min only if it has at least as
		// many components. [1, 4, 2] meets [1, 4], but [1, 4] does not meet [1, 4, 0].
		return min.length <= tst.length;
    }

    /**
     * Main entry point for command-line version-checking utility.
     * Reads in two version strings on the command line and returns <tt>true</tt> if the
     * first one "meets" the second one.
     */
    public static void main(String[] args) {

		// Both the version and the minimum are required; otherwise only the usage line is printed.
		if( args.length >= 2 )
			System.out.println("RESULT: " + checkVersion(args[0], args[1]));
		else
			System.out.println("Usage: <jre-version> <desired-version>");
    }
}

/*
 * Command-line check that reads each file named in args, parses its text through
 * XMLUtils.parseToNode, and reports any file whose parse throws.
 */
package panther.util.general;

import java.io.File;

import org.w3c.dom.Node;

public class ParseTester {
    public static void main(String[] args) throws Throwable {
	boolean fail = false;
	for (int i = 0; i < args.length; i++) {
	    try {
		parse(args[i]);
	    } catch (Throwable e) {
		System.out.println("\nTesting " + args[i]);
		System.out.println("\tFAIL!!!");
		fail = true;

		// rethrow if just testing one
		if (args.length == 1)
		    throw e;
	    }
	}
	// fail stays false only if every parse returned normally, so with no arguments at all the
	// success line still prints.
	if (!fail)
	    System.out.println
		("\n\nAll files parsed without throwing an un-caught exception.");
    }

    protected static Node parse(String s) throws Exception {
	File f = new File(s);
	String html = pse.util.general.FileUtils.readFile(f).toString();
	return XMLUtils.parseToNode(f.getCanonicalPath(), html);
    }
}

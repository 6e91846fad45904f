/*
 * Wraps a PrintStream so each line of text starts with the indent string repeated level times.
 * print splits text at each "\n" and sends the pieces through output, which writes the indentation
 * only while afterCR shows that a line has just ended. outputCR ends a line and sets that flag
 * again. indent and outdent change the level for lines begun afterwards, and outdent stops at 0.
 */
package panther.util.general;

import java.io.PrintStream;

public class IndentationStream {
	protected PrintStream out;
	protected String indent;
	protected int level;
	/**
	 * Starts true so the very first text written is indented.
	 */
	protected boolean afterCR = true;

	public IndentationStream(PrintStream out, String indent, int level) {
		this.out = out;
		this.indent = indent;
		this.level = level;
	}

	public void close() {
		if (out != null) {
			out.close();
			out = null;
		}
	}

	public void indent() {
		level++;
	}

	public void outdent() {
		level = Math.max(0, level - 1);
	}

	public void println(Object object) {
		println(object.toString());
	}

	public void print(Object object) {
		print(object.toString());
	}

	public void println(String str) {
		print(str);
		outputCR();
	}

	public void print(String str) {
		int prevCR = 0;
		int nextCR = str.indexOf("\n");

		while (nextCR >= 0) {
			output(str.substring(prevCR, nextCR));
			outputCR();
			// A "\r\n" pair leaves its "\r" at the end of the piece before it, since only "\n"
			// splits the text.
			prevCR = nextCR + 1; //n.b., assumes CR is single-character.
			nextCR = str.indexOf("\n", prevCR);
		}

		output(str.substring(prevCR));
	}

	// writes text without line breaks; indents when at the start of a line
	protected void output(String str) {
		if (str == null || str.length() == 0)
			return;
		else {
			if (afterCR) {
				output(indent, level); //indent only at start of line
				afterCR = false;
			}

			out.print(str);
		}
	}

	protected void output(String str, int times) {
		for (int i = 1; i <= times; i++)
			out.print(str);
	}

	protected void outputCR() {
		out.println();
		afterCR = true;
	}

}

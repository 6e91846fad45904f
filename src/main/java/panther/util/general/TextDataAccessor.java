package panther.util.general;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Dynamically generate a Text stream.
 */
public abstract class TextDataAccessor implements DataAccessor {
	protected String name = null;

	/**
	 * The meaning of name (a file path, for example) is left to the subclass.
	 */
	public TextDataAccessor(String name) {
		this.name = name;
	}

//---------------------------------------------------------------
// Abstract Methods
//---------------------------------------------------------------
	/**
	 * Get the entire content as one string
	 */
	abstract public String getContent() throws IOException;

	/**
	 * Get the byte stream
	 */
	abstract public InputStream getInputStream() throws IOException;

	/**
	 * Get the char stream
	 */
	abstract public Reader getReader() throws IOException;

//---------------------------------------------------------------
// Public Class Methods
//---------------------------------------------------------------
	public String getName() {
		return name;
	}

	/**
	 * Write our content to the file.
	 */
	public void write(File f) throws IOException {
		// write(OutputStream) closes the stream already; this second close has no further effect
		// unless it threw first.
		OutputStream out = new FileOutputStream(f);
		try {
			write(out);
		}
		finally {
			out.close();
		}
	}

	/**
	 * Write our content to the output stream.
	 */
	public void write(OutputStream out) throws IOException {
		// Output is always encoded as UTF-8. Closing the BufferedWriter flushes it and also closes
		// the given stream, so the caller cannot write to it afterwards.
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));		
		write(bw);
		bw.close();
	}

	/**
	 * Write our content to the Writer
	 */
	public void write(Writer out) throws IOException {
		// The whole content is built as one String first; this Writer is neither flushed nor
		// closed here.
		out.write(getContent());
	}

	public void write(String filename) throws IOException {
		OutputStream out = new FileOutputStream(filename);
		try {
			write(out);
		}
		finally {
			out.close();
		}
	}	
}

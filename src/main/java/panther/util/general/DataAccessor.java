package panther.util.general;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * A named source of text that can be read whole, as a stream or reader, and written out.
 */
public interface DataAccessor {
	public String getName();

	public String getContent() throws IOException;

	public InputStream getInputStream() throws IOException;

	public Reader getReader() throws IOException;

	public void write(File f) throws IOException;

	public void write(OutputStream out) throws IOException;

	public void write(Writer out) throws IOException;

	public void write(String filename) throws IOException;
}

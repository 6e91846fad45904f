/*
 * Serves the file at the inherited name as one string, as bytes, or as chars; each stream getter
 * opens a new stream that the caller must close.
 */
package panther.util.general;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public class TextFileAccessor extends TextDataAccessor {
	public TextFileAccessor(String name) {
		super(name);
	}

	public String getContent() throws IOException {
		// The result is whatever FileUtils.readFile returns, converted with toString.
		return pse.util.general.FileUtils.readFile(name).toString();
	}
	
		
	public InputStream getInputStream() throws IOException {
		return new FileInputStream(name);
	}

	public Reader getReader() throws IOException {
		return new FileReader(name);
	}
}

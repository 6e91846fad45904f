package panther.util.general;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import org.w3c.dom.Node;

/**
 * Exposes a DOM node as named text data. getContent prints the node as XML through XMLUtils on
 * every call, and each stream or reader is built fresh from that text, so later changes to the
 * node appear in new ones.
 */
public class NodeAccessor extends TextDataAccessor {
	protected Node content;

	public NodeAccessor(String name, Node content) {
		super(name);
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return XMLUtils.print(content);
	}

	public InputStream getInputStream() throws IOException {
		// UTF-8, as write(OutputStream) encodes the same text.
		return new ByteArrayInputStream(getContent().getBytes("UTF-8"));
	}

	public Reader getReader() throws IOException {
		return new StringReader(getContent());
	}

	public String toString() {
		return "NodeAccessor named " + name;
	}

}

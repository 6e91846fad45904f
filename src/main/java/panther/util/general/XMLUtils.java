package panther.util.general;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import pse.util.general.XmlUtils;

/**
 * Parses XML into a DOM and prints it back. The DOCTYPE is kept, but no external DTD is fetched.
 */
public class XMLUtils {
	/**
	 * @return the Document, the parent of the root element
	 */
	public static Node parseToNode(String xml) throws Exception {
		return parseToNode(null, xml);
	}

	public static Node parseToNode(String systemId, String xml) throws Exception {
		return parseToDocument(systemId, new StringReader(xml));
	}

	public static Node parseToNode(Reader reader) throws Exception {
		return parseToDocument(null, reader);
	}

	public static Document parseToDocument(String systemId, Reader reader) throws Exception {
		InputSource source = new InputSource(reader);
		source.setSystemId(systemId);
		return XmlUtils.createDocumentBuilder().parse(source);
	}

	/**
	 * The node as indented XML text.
	 */
	public static String print(Node node) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}

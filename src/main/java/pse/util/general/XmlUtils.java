package pse.util.general;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import panther.util.general.XMLUtils;

/**
 * Reading helpers over the DOM. External DTDs and entities are never fetched.
 */
public class XmlUtils {

    /**
     * A plain, namespace-unaware builder whose external entities resolve to empty input.
     */
    public static DocumentBuilder createDocumentBuilder() throws Exception {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        return builder;
    }

    /**
     * @return the document element
     */
    public static Node parseToNode(String xml) throws Exception {
        return parseToNode(null, xml);
    }

    public static Node parseToNode(String description, String xml) throws Exception {
        return parseToNode(description, new StringReader(xml));
    }

    public static Node parseToNode(String description, Reader reader) throws Exception {
        return XMLUtils.parseToDocument(description, reader).getDocumentElement();
    }

    /**
     * @return the first child element of that name, or null if there is none or no parent
     */
    public static Node getChild(Node parent, String name) {
        List<Node> children = getChildren(parent, name);
        return children.isEmpty() ? null : children.get(0);
    }

    public static Node getChildNamed(Node parent, String name) {
        return getChild(parent, name);
    }

    public static List<Node> getChildren(Node parent, String name) {
        List<Node> result = new ArrayList<Node>();
        for (Element child : getElementChildren(parent)) {
            if (child.getNodeName().equals(name)) result.add(child);
        }
        return result;
    }

    public static List<Element> getElementChildren(Node parent) {
        List<Element> result = new ArrayList<Element>();
        if (parent == null) return result;
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) result.add((Element) children.item(i));
        }
        return result;
    }

    /**
     * @return the text and CDATA of all descendants, untrimmed, or null if there is no node
     */
    public static String getTransitiveText(Node node) {
        return node == null ? null : node.getTextContent();
    }

    /**
     * @return the trimmed text of the first child of that name, or null if it is absent
     */
    public static String getTransitiveText(Node node, String childName) {
        String text = getTransitiveText(getChild(node, childName));
        return text == null ? null : text.trim();
    }

    public static String getChildText(Node node, String childName) {
        return getTransitiveText(node, childName);
    }

    /**
     * @return the attribute's value, or null if it or the node is absent
     */
    public static String getAttribute(Node node, String name) {
        Node attribute = node == null ? null : node.getAttributes().getNamedItem(name);
        return attribute == null ? null : attribute.getNodeValue();
    }

    public static String getOptionalAttribute(Node node, String name, String defaultValue) {
        String value = getAttribute(node, name);
        return value == null ? defaultValue : value;
    }

    public static int getIntAttribute(Node node, String name, int defaultValue) {
        String value = getAttribute(node, name);
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }

    public static long getLongAttribute(Node node, String name, long defaultValue) {
        String value = getAttribute(node, name);
        return value == null ? defaultValue : Long.parseLong(value.trim());
    }

    public static String escape(String text) {
        return XmlWriter.escape(text);
    }
}

package pse.configuration;

import java.util.Map;

import org.w3c.dom.Node;

/**
 * One element of content, rendered to a string with its fill-ins replaced.
 */
public abstract class ContentElement extends ConfigurationObject {

    public abstract String getContentAsString(PageCollection pages, Map<String, Fillin>... groupsOfFillins);

    /**
     * Chooses the subclass by element name; a node that is not an element, such as the whitespace
     * between elements, gives null, and an unknown element throws Error.
     */
    public static ContentElement createFromNode(Node node) {
        if (node.getNodeType() != Node.ELEMENT_NODE) return null;
        ContentElement element;
        if (node.getNodeName().equals("content-string")) element = new ContentString();
        else throw new Error("Unrecognized tag name for ContentElement: <" + node.getNodeName() + ">");
        element.fromMyNode(node);
        return element;
    }
}

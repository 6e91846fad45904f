/*
 * Keeps an ordered list of content elements that is read from the children of a content element
 * and written back in the same order. getContentAsString renders each element with the same fillin
 * groups and joins the results, so the final text follows the list order.
 */
package pse.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pse.util.general.XmlWriter;

public class Content extends ConfigurationObject {

    @Override
    public String getElementName() {
        return "content";
    }

    @Override
    public boolean hasChildren() {
        // An empty list makes the element childless.
        return contents.size() > 0;
    }
        
    /**
     * Three newlines follow every element, including the last. Elements "a" and "b" give
     * "a\n\n\nb\n\n\n", and an empty list gives "". pages and groupsOfFillins are passed on
     * unchanged to each element.
     */
    public String getContentAsString(PageCollection pages, Map<String, Fillin>... groupsOfFillins) {
        StringBuilder builder = new StringBuilder();
        for (ContentElement content : contents) {
            builder.append(content.getContentAsString(pages, groupsOfFillins));
            builder.append("\n\n\n");
        }
        return builder.toString();
    }
    
    public int getContentsSize() {
        return contents.size();
    }
    
    public ContentElement getContent(int index) {
        return contents.get(index);
    }
    
    public List<ContentElement> getContents() {
        // Returns the list itself, so changes made through it change this object.
        return contents;
    }
    
    public void addContent(ContentElement newContent) {
        contents.add(newContent);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        for (ContentElement child : contents) {
            addChild(writer, child);
        }
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        NodeList children = node.getChildNodes();
        // Every child node, of any node type, goes through ContentElement.createFromNode in
        // document order; the nodes that are not elements give null and are skipped.
        for (int i = 0; i < children.getLength(); i++) {
            ContentElement element = ContentElement.createFromNode(children.item(i));
            if (element != null) {
                addContent(element);
            }
        }
    }
    
    /**
     * Starts empty rather than null, and readChildrenFromMyNode appends to it without clearing it
     * first.
     */
    protected List<ContentElement> contents = new ArrayList<ContentElement>();
}

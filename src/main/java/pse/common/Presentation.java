/*
 * Keeps instruction pages in a TreeMap keyed by page number, so they are written in ascending
 * number order whatever order they were added in. addPage numbers a new page one past the current
 * count. Reading uses each page's number attribute and falls back to that same next number when
 * the attribute is absent.
 */
package pse.common;

import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The instruction pages of an activity, numbered from 1.
 */
public class Presentation extends CommonObject {

    @Override
    public String getElementName() {
        return "presentation";
    }

    @Override
    public boolean hasChildren() {
        return !pages.isEmpty();
    }

    public int getNumberOfPages() {
        return pages.size();
    }

    public String getPage(int number) {
        // Returns null for a number with no page.
        return pages.get(number);
    }

    public Map<Integer, String> getPages() {
        return pages;
    }

    public void addPage(String page) {
        // For example, with two pages stored, this stores the third under key 3.
        pages.put(pages.size() + 1, page);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        for (Map.Entry<Integer, String> page : pages.entrySet()) {
            writer.openElement("page", "number", page.getKey());
            writer.addCData(page.getValue());
            writer.closeElement();
        }
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        for (Node page : XmlUtils.getChildren(node, "page")) {
            // Page text is trimmed on reading, so surrounding whitespace is dropped.
            pages.put(XmlUtils.getIntAttribute(page, "number", pages.size() + 1), XmlUtils.getTransitiveText(page).trim());
        }
    }

    protected Map<Integer, String> pages = new TreeMap<Integer, String>();
}

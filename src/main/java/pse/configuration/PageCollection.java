/*
 * Owns one PageDefaults, made along with the collection and never replaced. It is written as an
 * optional child only when non-trivial, and reading fills that same object in place.
 */
package pse.configuration;

import org.w3c.dom.Node;

import pse.util.general.XmlWriter;

/**
 * The pages content is rendered for, with their default fill-ins.
 */
public class PageCollection extends ConfigurationObject {

    @Override
    public String getElementName() {
        return "page-collection";
    }

    @Override
    public boolean hasChildren() {
        return defaults.isNonTrivial();
    }

    public PageDefaults getDefaults() {
        return defaults;
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        addOptionalChild(writer, defaults);
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        // The result is not assigned back, so the field keeps naming the object that getDefaults
        // returned before the read.
        readChild(node, defaults);
    }

    protected PageDefaults defaults = new PageDefaults();
}

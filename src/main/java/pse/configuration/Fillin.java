/*
 * A name and value pair kept as the two attributes of a "fillin" element. The no-argument
 * constructor serves reading, where readAttributes then sets both fields from the node.
 * PageDefaults keys its map by the name read here.
 */
package pse.configuration;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * A named value that replaces its name wherever the name appears in content.
 */
public class Fillin extends ConfigurationObject {

    public Fillin() {
    }

    public Fillin(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getElementName() {
        return "fillin";
    }

    @Override
    public boolean hasAttributes() {
        // Always true, even when both fields are null, so the attribute step always runs.
        return true;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        // Either field may be null, which is why both use the nullable form.
        writer.addNullableAttribute("name", name);
        writer.addNullableAttribute("value", value);
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        name = XmlUtils.getAttribute(node, "name");
        value = XmlUtils.getAttribute(node, "value");
    }

    protected String name;
    protected String value;
}

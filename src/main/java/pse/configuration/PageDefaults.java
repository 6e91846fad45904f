/*
 * Keeps fill-ins in a map keyed by name. Writing emits each map value as a "fillin" child, and
 * reading adds each "fillin" child node to the map under its name.
 */
package pse.configuration;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The fill-ins every page of a collection starts from.
 */
public class PageDefaults extends ConfigurationObject {

    @Override
    public String getElementName() {
        return "defaults";
    }

    @Override
    public boolean hasChildren() {
        return !fillins.isEmpty();
    }

    public Map<String, Fillin> getFillins() {
        return fillins;
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        // HashMap iteration order is unspecified, so the written order can differ from the order
        // the fill-ins were read in.
        for (Fillin fillin : fillins.values()) {
            addChild(writer, fillin);
        }
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        for (Node child : XmlUtils.getChildren(node, "fillin")) {
            Fillin fillin = (Fillin)readChildFromChildNode(child, new Fillin());
            // The map is never cleared and put overwrites by key, so of two fill-ins sharing a
            // name only the later one stays.
            fillins.put(fillin.getName(), fillin);
        }
    }

    protected Map<String, Fillin> fillins = new HashMap<String, Fillin>();
}

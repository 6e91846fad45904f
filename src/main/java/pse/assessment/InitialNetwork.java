/*
 * Extends the instruction pages with a topology graphic. Writing emits the graphic before the page
 * elements, and reading fills the pages through the superclass before reading the graphic.
 */
package pse.assessment;

import org.w3c.dom.Node;

import pse.common.Presentation;
import pse.common.TopologyGraphic;
import pse.util.general.XmlWriter;

/**
 * The network the activity starts from: its topology, then the instruction pages.
 */
public class InitialNetwork extends Presentation {

    @Override
    public String getElementName() {
        return "initial-network";
    }

    @Override
    public boolean hasChildren() {
        // Either at least one page or a non-trivial topology gives the element children.
        return super.hasChildren() || topologyGraphic.isNonTrivial();
    }

    public TopologyGraphic getTopologyGraphic() {
        return topologyGraphic;
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        addOptionalChild(writer, topologyGraphic);
        super.addChildren(writer);
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        readChild(node, topologyGraphic);
    }

    protected TopologyGraphic topologyGraphic = new TopologyGraphic();
}

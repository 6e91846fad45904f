/*
 * Holds an answer network's topology graphic and network configuration. They are written as
 * optional children of the "answer-network" element, topology first, and read back through
 * readChild. Both parts start as empty objects rather than null.
 */
package pse.assessment;

import org.w3c.dom.Node;

import pse.common.NetworkConfiguration;
import pse.common.TopologyGraphic;
import pse.util.general.XmlWriter;

/**
 * The network of the activity's answer: its topology and the configuration of its devices.
 */
public class AnswerNetwork extends AssessmentObject {

    @Override
    public String getElementName() {
        return "answer-network";
    }

    @Override
    public boolean hasChildren() {
        // The element has children only if either part reports itself non-trivial, so two empty
        // parts give an element with no content.
        return topologyGraphic.isNonTrivial() || networkConfiguration.isNonTrivial();
    }

    public TopologyGraphic getTopologyGraphic() {
        return topologyGraphic;
    }

    public NetworkConfiguration getNetworkConfiguration() {
        return networkConfiguration;
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        addOptionalChild(writer, topologyGraphic);
        addOptionalChild(writer, networkConfiguration);
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        readChild(node, topologyGraphic);
        readChild(node, networkConfiguration);
    }

    protected NetworkConfiguration networkConfiguration = new NetworkConfiguration();
    protected TopologyGraphic topologyGraphic = new TopologyGraphic();
}

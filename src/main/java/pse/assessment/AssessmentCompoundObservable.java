/*
 * Adds a CDATA description and a maximum point count to the shared observable fields. They are
 * written as the "maximum-points" attribute and as a leading "description" child, ahead of the
 * inherited observable references.
 */
package pse.assessment;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * Points earned over the observables it references: primary observables at level 1, compound
 * observables above.
 */
public class AssessmentCompoundObservable extends AssessmentObservable {

    @Override
    public String getElementName() {
        return "compound-observable";
    }

    @Override
    public boolean hasChildren() {
        // A non-empty description alone is enough to give the element children, even when it has
        // no references.
        return super.hasChildren() || nonEmptyString(description);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMaximumPoints() {
        return maximumPoints;
    }

    public void setMaximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        writer.addAttribute("maximum-points", maximumPoints);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        // Called before super so that the description precedes the observable-reference elements
        // the superclass writes.
        writer.addOptionalCDataElement("description", description);
        super.addChildren(writer);
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        // A missing attribute reads as 0, so AssessmentSmv.addCompoundObservable adds nothing for
        // such an observable.
        maximumPoints = XmlUtils.getIntAttribute(node, "maximum-points", 0);
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        description = XmlUtils.getChildText(node, "description");
    }

    protected String description;
    protected int maximumPoints;
}

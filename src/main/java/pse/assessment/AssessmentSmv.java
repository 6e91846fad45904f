/*
 * Models a student model variable. Its vds ident, default flag and maximum points are written as
 * attributes, followed by reference elements built from (task vds ident, observable vds ident)
 * pairs and then proficiency-assignment children. The maximum is either summed by
 * addCompoundObservable from each compound observable's own maximum or read back from the
 * "maximum-points" attribute. Proficiency assignments keep insertion order, and each one's matches
 * method tests earned points against its comparators.
 */
package pse.assessment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import pse.util.general.SimplePair;
import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * A student model variable of a form: the compound observables it sums, each referenced by task
 * and observable vds ident, and the proficiencies assigned for the points earned.
 */
public class AssessmentSmv extends AssessmentObject {

    @Override
    public String getElementName() {
        return "smv";
    }

    @Override
    public boolean hasAttributes() {
        // Always true, so every smv is written with its vds ident, default flag and maximum
        // points.
        return true;
    }

    @Override
    public boolean hasChildren() {
        return !observableReferences.isEmpty() || !proficiencyAssignments.isEmpty();
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getVdsIdent() {
        return vdsIdent;
    }

    public void setVdsIdent(String vdsIdent) {
        this.vdsIdent = vdsIdent;
    }

    /**
     * The sum of the maximum points of the compound observables added.
     */
    public int getMaximumPoints() {
        return maximumPoints;
    }

    public void addCompoundObservable(AssessmentCompoundObservable aco) {
        // Only the points are kept, not the observable. For example, adding observables with
        // maxima 4 and 6 to a fresh smv gives 10. The sum builds on any value already read from
        // XML, and adding the same observable twice counts it twice.
        maximumPoints += aco.getMaximumPoints();
    }

    /**
     * @return pairs of task vds ident and observable vds ident
     */
    public List<SimplePair<String, String>> getObservableReferences() {
        return observableReferences;
    }

    public void addObservableReference(SimplePair<String, String> observableReference) {
        observableReferences.add(observableReference);
    }

    public List<ProficiencyAssignment> getProficiencyAssignments() {
        return proficiencyAssignments;
    }

    public void addProficiencyAssignment(ProficiencyAssignment proficiencyAssignment) {
        proficiencyAssignments.add(proficiencyAssignment);
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        writer.addNullableAttribute("vds-ident", vdsIdent);
        writer.addYesNoAttribute("is-default", isDefault);
        writer.addAttribute("maximum-points", maximumPoints);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        for (SimplePair<String, String> reference : observableReferences) {
            // Each pair becomes one element, with its first item as task-vds-ident and its second
            // as observable-vds-ident.
            writer.addElement("observable-reference", "task-vds-ident", reference.getFirst(), "observable-vds-ident",
                    reference.getSecond());
        }
        for (ProficiencyAssignment proficiencyAssignment : proficiencyAssignments) {
            addChild(writer, proficiencyAssignment);
        }
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        vdsIdent = XmlUtils.getAttribute(node, "vds-ident");
        // Only the exact value "yes" reads as true; a missing attribute or any other value gives
        // false.
        isDefault = "yes".equals(XmlUtils.getAttribute(node, "is-default"));
        // A missing attribute reads as 0.
        maximumPoints = XmlUtils.getIntAttribute(node, "maximum-points", 0);
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        for (Node reference : XmlUtils.getChildren(node, "observable-reference")) {
            // Rebuilds each pair in the same first/second order that addChildren writes, so
            // getObservableReferences keeps its meaning after a round trip.
            addObservableReference(new SimplePair<String, String>(XmlUtils.getAttribute(reference, "task-vds-ident"),
                    XmlUtils.getAttribute(reference, "observable-vds-ident")));
        }
        for (Node child : XmlUtils.getChildren(node, "proficiency-assignment")) {
            // Each proficiency-assignment element is read into a fresh object and appended,
            // keeping document order.
            addProficiencyAssignment((ProficiencyAssignment)readChildFromChildNode(child, new ProficiencyAssignment()));
        }
    }

    protected boolean isDefault;
    protected int maximumPoints;
    protected List<SimplePair<String, String>> observableReferences = new ArrayList<SimplePair<String, String>>();
    protected List<ProficiencyAssignment> proficiencyAssignments = new ArrayList<ProficiencyAssignment>();
    protected String vdsIdent;
}

/*
 * Forms the root of a task document. Reading collects the metadata, the work product features and
 * the three kinds of observable, each kind into its own list by element name. Writing emits them
 * grouped in that same kind order, so elements interleaved in the input come out grouped. Lookups
 * search these lists by panther ident through find. Compound observables form a graph through
 * their references: the top-level ones are those no compound references, and each compound's level
 * is computed recursively from what it references.
 */
package pse.assessment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.w3c.dom.Node;

import pse.result.WorkProductFeature;
import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * Root element "panther-task": the task's metadata, the work product features it assesses, and its
 * primary, compound and reporting observables, each kept in document order.
 */
public class PantherTask extends AssessmentObject {

    @Override
    public String getElementName() {
        return "panther-task";
    }

    @Override
    public boolean hasAttributes() {
        return true;
    }

    @Override
    public boolean hasChildren() {
        // metaData stays null until reading sets it; a null metaData with all five lists empty
        // gives an element with no children.
        return metaData != null || !workProductFeatures.isEmpty() || !primaryObservables.isEmpty()
                || !compoundObservables.isEmpty() || !reportingObservables.isEmpty();
    }

    public String getPantherIdent() {
        return pantherIdent;
    }

    public String getVdsIdent() {
        return vdsIdent;
    }

    public void setVdsIdent(String vdsIdent) {
        this.vdsIdent = vdsIdent;
    }

    public TaskMetaData getMetaData() {
        return metaData;
    }

    /**
     * The form link is only stored; it is neither written nor read.
     */
    public void setPantherForm(PantherForm pantherForm) {
        this.pantherForm = pantherForm;
    }

    public List<AssessmentPrimaryObservable> getPrimaryObservables() {
        return primaryObservables;
    }

    public List<AssessmentCompoundObservable> getCompoundObservables() {
        return compoundObservables;
    }

    public List<AssessmentReportingObservable> getReportingObservables() {
        return reportingObservables;
    }

    public WorkProductFeature getWorkProductFeatureByPantherIdent(String pantherIdent) {
        // Like the two lookups below, returns the first match in document order, or null; a null
        // ident never matches.
        return find(workProductFeatures, WorkProductFeature::getPantherIdent, pantherIdent);
    }

    public AssessmentPrimaryObservable getPrimaryObservableByPantherIdent(String pantherIdent) {
        return find(primaryObservables, AssessmentObservable::getPantherIdent, pantherIdent);
    }

    public AssessmentCompoundObservable getCompoundObservableByPantherIdent(String pantherIdent) {
        return find(compoundObservables, AssessmentObservable::getPantherIdent, pantherIdent);
    }

    /**
     * @return the reporting observable that references the given compound observable, or null
     */
    public AssessmentReportingObservable getReportingObservable(AssessmentCompoundObservable aco) {
        for (AssessmentReportingObservable aro : reportingObservables) {
            // Each reference string is compared with the compound's panther ident, and the first
            // reporting observable in document order that contains it is returned.
            if (aro.getObservableReferences().contains(aco.getPantherIdent())) return aro;
        }
        return null;
    }

    /**
     * The compound observables that no other compound observable references, in document order.
     */
    public List<AssessmentCompoundObservable> getTopLevelObservablesInOrder() {
        // Starts from a copy so that the removals leave compoundObservables untouched; every
        // compound that some compound references is then removed. For example, if A references p1
        // and B, and B references p2, then B is removed and [A] remains. A reference to a primary
        // observable resolves to no compound and leaves the copy as it was.
        List<AssessmentCompoundObservable> topLevel = new ArrayList<AssessmentCompoundObservable>(compoundObservables);
        for (AssessmentCompoundObservable aco : compoundObservables) {
            for (String reference : aco.getObservableReferences()) {
                topLevel.remove(getCompoundObservableByPantherIdent(reference));
            }
        }
        return topLevel;
    }

    public Iterable<AssessmentCompoundObservable> getTopLevelObservables() {
        // The same list as getTopLevelObservablesInOrder, handed out as an Iterable.
        return getTopLevelObservablesInOrder();
    }

    /**
     * The level of a compound observable is one more than the highest level it references, a
     * primary observable being level 0. The highest level is that of the top-level observables.
     */
    public int getHighestCompoundLevel() {
        // Starts at 0, so a task without compound observables reports 0.
        int highest = 0;
        for (AssessmentCompoundObservable aco : getTopLevelObservablesInOrder()) {
            highest = Math.max(highest, getLevel(aco));
        }
        return highest;
    }

    protected int getLevel(AssessmentCompoundObservable aco) {
        // A compound that references only primary observables stays at level 1. For example, if A
        // references B and p1, and B references p2, then B is level 1, A is max(1, 1 + 1) = 2, and
        // getHighestCompoundLevel returns 2.
        int level = 1;
        for (String reference : aco.getObservableReferences()) {
            AssessmentCompoundObservable child = getCompoundObservableByPantherIdent(reference);
            // References that name no compound observable, such as primary ones, leave the level
            // unchanged.
            if (child != null) level = Math.max(level, getLevel(child) + 1);
        }
        return level;
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        writer.addNullableAttribute("panther-ident", pantherIdent);
        writer.addNullableAttribute("vds-ident", vdsIdent);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        // metaData may be null here. The fixed order that follows puts features first, then
        // primary, compound and reporting observables, matching the groups that
        // readChildrenFromMyNode fills.
        addNullableChild(writer, metaData);
        for (WorkProductFeature wpf : workProductFeatures) {
            addChild(writer, wpf);
        }
        for (AssessmentObservable observable : primaryObservables) {
            addChild(writer, observable);
        }
        for (AssessmentObservable observable : compoundObservables) {
            addChild(writer, observable);
        }
        for (AssessmentObservable observable : reportingObservables) {
            addChild(writer, observable);
        }
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        pantherIdent = XmlUtils.getAttribute(node, "panther-ident");
        vdsIdent = XmlUtils.getAttribute(node, "vds-ident");
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        metaData = (TaskMetaData)readOptionalChild(node, new TaskMetaData());
        for (Node child : XmlUtils.getChildren(node, "work-product-feature")) {
            workProductFeatures.add((WorkProductFeature)readChildFromChildNode(child, new WorkProductFeature()));
        }
        for (Node child : XmlUtils.getChildren(node, "primary-observable")) {
            primaryObservables.add((AssessmentPrimaryObservable)readChildFromChildNode(child, new AssessmentPrimaryObservable()));
        }
        for (Node child : XmlUtils.getChildren(node, "compound-observable")) {
            compoundObservables.add((AssessmentCompoundObservable)readChildFromChildNode(child, new AssessmentCompoundObservable()));
        }
        for (Node child : XmlUtils.getChildren(node, "reporting-observable")) {
            reportingObservables.add((AssessmentReportingObservable)readChildFromChildNode(child, new AssessmentReportingObservable()));
        }
    }

    protected <T> T find(List<T> items, Function<T, String> identOf, String pantherIdent) {
        for (T item : items) {
            // Only the requested ident is checked for null, so an item whose ident is null can
            // never match.
            if (pantherIdent != null && pantherIdent.equals(identOf.apply(item))) return item;
        }
        return null;
    }

    protected List<AssessmentCompoundObservable> compoundObservables = new ArrayList<AssessmentCompoundObservable>();
    protected TaskMetaData metaData;
    protected PantherForm pantherForm;
    protected String pantherIdent;
    protected List<AssessmentPrimaryObservable> primaryObservables = new ArrayList<AssessmentPrimaryObservable>();
    protected List<AssessmentReportingObservable> reportingObservables = new ArrayList<AssessmentReportingObservable>();
    protected String vdsIdent;
    protected List<WorkProductFeature> workProductFeatures = new ArrayList<WorkProductFeature>();
}

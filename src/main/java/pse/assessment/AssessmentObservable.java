/*
 * Supplies the attributes and reference list shared by primary, compound and reporting
 * observables: three identifying strings, written and read under the same attribute names, and a
 * list of referenced panther idents. Each reference is written as one "observable-reference"
 * element. Subclasses add their own element name and extra content through these overrides,
 * chaining to super.
 */
package pse.assessment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * An observable of a task: its panther ident, the vds ident the delivery system knows it by, its
 * name, and the panther idents of the items it is observed from.
 */
public abstract class AssessmentObservable extends AssessmentObject {

    @Override
    public boolean hasAttributes() {
        // Always true, so every observable element is written with its attribute part.
        return true;
    }

    @Override
    public boolean hasChildren() {
        // Only the reference list counts here; AssessmentCompoundObservable widens this test to
        // include its description.
        return !observableReferences.isEmpty();
    }

    public String getPantherIdent() {
        return pantherIdent;
    }

    public void setPantherIdent(String pantherIdent) {
        this.pantherIdent = pantherIdent;
    }

    public String getVdsIdent() {
        return vdsIdent;
    }

    public void setVdsIdent(String vdsIdent) {
        this.vdsIdent = vdsIdent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, so PantherTask.getReportingObservable sees the current references,
     * and changes made through the returned list stay in this object.
     */
    public List<String> getObservableReferences() {
        return observableReferences;
    }

    public void addObservableReference(String pantherIdent) {
        observableReferences.add(pantherIdent);
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        writer.addNullableAttribute("panther-ident", pantherIdent);
        writer.addNullableAttribute("vds-ident", vdsIdent);
        writer.addNullableAttribute("name", name);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        for (String reference : observableReferences) {
            writer.addElement("observable-reference", "panther-ident", reference);
        }
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        pantherIdent = XmlUtils.getAttribute(node, "panther-ident");
        vdsIdent = XmlUtils.getAttribute(node, "vds-ident");
        name = XmlUtils.getAttribute(node, "name");
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        // Each reference element contributes its panther-ident attribute in document order,
        // appended to whatever the list already holds.
        for (Node reference : XmlUtils.getChildren(node, "observable-reference")) {
            addObservableReference(XmlUtils.getAttribute(reference, "panther-ident"));
        }
    }

    protected String name;
    protected List<String> observableReferences = new ArrayList<String>();
    protected String pantherIdent;
    protected String vdsIdent;
}

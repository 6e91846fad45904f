/*
 * Forms the root of an assessment document: vds ident, title and relative directory as attributes,
 * then one panther-form child per form in list order. Reading rebuilds each form and sets its
 * assessment link, which is never written. This lets a form reached from a loaded assessment find
 * its owner.
 */
package pse.assessment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * Root element "panther-assessment": the assessment's forms, and the directory its files lie in.
 */
public class PantherAssessment extends AssessmentObject {

    @Override
    public String getElementName() {
        return "panther-assessment";
    }

    @Override
    public boolean hasAttributes() {
        return true;
    }

    @Override
    public boolean hasChildren() {
        // Attributes are always written, but children exist only once at least one form has been
        // added or read.
        return !forms.isEmpty();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVdsIdent() {
        return vdsIdent;
    }

    public void setVdsIdent(String vdsIdent) {
        this.vdsIdent = vdsIdent;
    }

    /**
     * Within this class, only readAttributes assigns this field, from the relative-directory
     * attribute.
     */
    public String getRelativeDirectory() {
        return relativeDirectory;
    }

    /**
     * Returns the live list in insertion order, which is also the order in which the forms are
     * written.
     */
    public List<PantherForm> getForms() {
        return forms;
    }

    public void addForm(PantherForm form) {
        forms.add(form);
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        writer.addNullableAttribute("vds-ident", vdsIdent);
        writer.addNullableAttribute("title", title);
        writer.addNullableAttribute("relative-directory", relativeDirectory);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        for (PantherForm form : forms) {
            addChild(writer, form);
        }
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        vdsIdent = XmlUtils.getAttribute(node, "vds-ident");
        title = XmlUtils.getAttribute(node, "title");
        relativeDirectory = XmlUtils.getAttribute(node, "relative-directory");
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        // Each form read is linked back to this assessment, as createDefaultForm links its form.
        for (Node child : XmlUtils.getChildren(node, "panther-form")) {
            PantherForm form = (PantherForm)readChildFromChildNode(child, new PantherForm());
            form.setAssessment(this);
            addForm(form);
        }
    }

    protected List<PantherForm> forms = new ArrayList<PantherForm>();
    protected String relativeDirectory;
    protected String title;
    protected String vdsIdent;
}

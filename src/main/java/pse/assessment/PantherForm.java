/*
 * Models one form: vds ident and title as attributes, and one smv child per student model
 * variable. The back link to the assessment is set by PantherAssessment while reading. Tasks are
 * collected only through addTask. Neither the link nor the tasks appear in the XML, so after
 * loading, tasks must be added again by whatever code loads them.
 */
package pse.assessment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * A form of an assessment: its student model variables and the tasks it delivers. The assessment
 * and the tasks are links held in memory, not written.
 */
public class PantherForm extends AssessmentObject {

    @Override
    public String getElementName() {
        return "panther-form";
    }

    @Override
    public boolean hasAttributes() {
        return true;
    }

    @Override
    public boolean hasChildren() {
        // Only smvs count as children; tasks and the assessment link are never emitted.
        return !smvs.isEmpty();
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

    public PantherAssessment getAssessment() {
        return assessment;
    }

    public void setAssessment(PantherAssessment assessment) {
        this.assessment = assessment;
    }

    public List<AssessmentSmv> getSmvs() {
        return smvs;
    }

    public void addSmv(AssessmentSmv smv) {
        smvs.add(smv);
    }

    /**
     * @return the first student model variable marked as the default, or null
     */
    public AssessmentSmv getDefaultSmv() {
        // Scans in list order, so when several smvs are flagged, the one earliest in the list
        // wins; after reading, that is the earliest in the document.
        for (AssessmentSmv smv : smvs) {
            if (smv.isDefault()) return smv;
        }
        return null;
    }

    /**
     * Tasks are only appended here; addChildren leaves them out of the XML.
     */
    public void addTask(PantherTask task) {
        tasks.add(task);
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        writer.addNullableAttribute("vds-ident", vdsIdent);
        writer.addNullableAttribute("title", title);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        for (AssessmentSmv smv : smvs) {
            addChild(writer, smv);
        }
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        vdsIdent = XmlUtils.getAttribute(node, "vds-ident");
        title = XmlUtils.getAttribute(node, "title");
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        for (Node child : XmlUtils.getChildren(node, "smv")) {
            // Each smv element is read into a fresh AssessmentSmv and appended in document order.
            addSmv((AssessmentSmv)readChildFromChildNode(child, new AssessmentSmv()));
        }
    }

    protected PantherAssessment assessment;
    protected List<AssessmentSmv> smvs = new ArrayList<AssessmentSmv>();
    protected List<PantherTask> tasks = new ArrayList<PantherTask>();
    protected String title;
    protected String vdsIdent;
}

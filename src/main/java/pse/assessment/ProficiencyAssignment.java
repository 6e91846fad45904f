/*
 * Models a proficiency assignment: a vds ident attribute and a list of comparator children.
 * matches reports whether the earned points satisfy every comparator, stopping at the first that
 * fails. Reading turns every element child into a comparator through
 * SmvComparator.createFromElement, whatever the child's element name.
 */
package pse.assessment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * A proficiency, by vds ident, assigned when the points earned on a student model variable match
 * every one of its comparators.
 */
public class ProficiencyAssignment extends AssessmentObject {

    @Override
    public String getElementName() {
        return "proficiency-assignment";
    }

    @Override
    public boolean hasAttributes() {
        return true;
    }

    @Override
    public boolean hasChildren() {
        // Without comparators, the element is written with its vds ident only.
        return !smvComparators.isEmpty();
    }

    public boolean matches(int earnedPoints) {
        // An empty comparator list returns true, so such an assignment matches any earned points.
        // With two comparators, a false from the first returns immediately without consulting the
        // second.
        for (SmvComparator smvComparator : smvComparators) {
            if (!smvComparator.matches(earnedPoints)) return false;
        }
        return true;
    }

    public String getVdsIdent() {
        return vdsIdent;
    }

    public void setVdsIdent(String vdsIdent) {
        this.vdsIdent = vdsIdent;
    }

    public void addSmvComparator(SmvComparator smvComparator) {
        smvComparators.add(smvComparator);
    }

    @Override
    protected void addAttributes(XmlWriter writer) {
        super.addAttributes(writer);
        writer.addNullableAttribute("vds-ident", vdsIdent);
    }

    @Override
    protected void addChildren(XmlWriter writer) {
        super.addChildren(writer);
        for (SmvComparator smvComparator : smvComparators) {
            addChild(writer, smvComparator);
        }
    }

    @Override
    protected void readAttributes(Node node) {
        super.readAttributes(node);
        vdsIdent = XmlUtils.getAttribute(node, "vds-ident");
    }

    @Override
    protected void readChildrenFromMyNode(Node node) {
        super.readChildrenFromMyNode(node);
        // Comparators are appended in document order, the same order addChildren writes them back.
        for (Element child : XmlUtils.getElementChildren(node)) {
            addSmvComparator(SmvComparator.createFromElement(child));
        }
    }

    protected List<SmvComparator> smvComparators = new ArrayList<SmvComparator>();
    protected String vdsIdent;
}

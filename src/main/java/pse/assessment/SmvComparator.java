/*
 * Models one numeric comparison rule that is read from and written to XML. createFromElement picks
 * the concrete subclass from the element's tag name and then has it read its own node, and the
 * integer in the element's text becomes value. matches then tests an observed integer against that
 * stored value, with the operator fixed by the subclass. Each subclass's getElementName returns
 * the tag that selects it, so writing an instance out gives back the tag it was read from.
 */
package pse.assessment;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

public abstract class SmvComparator extends AssessmentObject {

    /**
     * True when observedvalue meets this subclass's operator against value, with observedvalue on
     * the left.
     */
    public abstract boolean matches(int observedvalue);

    @Override
    public boolean hasText() {
        return true;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void addText(XmlWriter writer) {
        // Writes value as plain decimal text, the form readText parses back.
        writer.addText(String.valueOf(value));
    }

    @Override
    protected void readText(Node node) {
        // Surrounding whitespace is trimmed first, so " 7 " reads as 7; text that is not an int
        // makes Integer.parseInt throw NumberFormatException.
        value = Integer.parseInt(XmlUtils.getTransitiveText(node).trim());
    }

    /**
     * Stays 0 until setValue or readText assigns it.
     */
    protected int value;

    /**
     * Example: an element <vargt>3</vargt> gives a GreaterThan with value 3, so matches(4) is true
     * and matches(3) is false. An unknown tag throws Error rather than a checked exception.
     */
    public static SmvComparator createFromElement(Element node) {
        SmvComparator smvcomparator = null;
        String name = node.getTagName();
        if(name.equals("vareq"))
            smvcomparator = new SmvComparator.Equals();
        else
        if(name.equals("vargte"))
            smvcomparator = new SmvComparator.GreaterThanOrEquals();
        else
        if(name.equals("vargt"))
            smvcomparator = new SmvComparator.GreaterThan();
        else
        if(name.equals("varlte"))
            smvcomparator = new SmvComparator.LessThanOrEquals();
        else
        if(name.equals("varlt"))
            smvcomparator = new SmvComparator.LessThan();
        else
            throw new Error("Unrecognized tag name for SmvComparator: <" + name + ">");
        // Runs only once the subclass is chosen, so that subclass's own overrides are in place
        // while the node is read.
        smvcomparator.fromMyNode(node);
        return smvcomparator;
    }

    public static class Equals extends SmvComparator {

        @Override
        public String getElementName() {
            return "vareq";
        }

        public boolean matches(int observedvalue) {
            // With value 5, only 5 matches.
            return observedvalue == value;
        }
    }

    public static class GreaterThanOrEquals extends SmvComparator {

        @Override
        public String getElementName() {
            return "vargte";
        }

        public boolean matches(int observedvalue) {
            // With value 5, both 5 and 6 match, but 4 does not.
            return observedvalue >= value;
        }
    }

    public static class GreaterThan extends SmvComparator {

        @Override
        public String getElementName() {
            return "vargt";
        }

        @Override
        public boolean matches(int observedvalue) {
            // With value 5, 5 fails and 6 matches.
            return observedvalue > value;
        }
    }

    public static class LessThanOrEquals extends SmvComparator {

        @Override
        public String getElementName() {
            return "varlte";
        }

        public boolean matches(int observedvalue) {
            // With value 5, 5 and 4 match, but 6 does not.
            return observedvalue <= value;
        }
    }

    public static class LessThan extends SmvComparator {

        @Override
        public String getElementName() {
            return "varlt";
        }

        public boolean matches(int observedvalue) {
            // With value 5, 4 matches and 5 fails.
            return observedvalue < value;
        }
    }
}

package pse.assessment;

import pse.model.ModelObject;
import pse.util.general.XmlWriter;

public abstract class AssessmentObject extends ModelObject {
    /**
     * Emits the XML declaration and a doctype whose root name is this element's own name, against
     * the assessment DTD.
     */
    @Override
    public void addXmlDeclarations(XmlWriter writer) {
        writer.addXmlDeclaration();
        writer.addDocumentTypeDeclaration(getElementName(), "panther-assessment-090430.dtd");
    }
}

/*
 * Writes an XML declaration followed by a document type declaration whose root is this object's
 * element name, pointing at a fixed common DTD.
 */
package pse.common;

import pse.model.ModelObject;
import pse.util.general.XmlWriter;

public abstract class CommonObject extends ModelObject {
    @Override
    public void addXmlDeclarations(XmlWriter writer) {
        writer.addXmlDeclaration();
        writer.addDocumentTypeDeclaration(getElementName(), "https://www.dtd-host.example/dtd/panther/panther-common-090430.dtd");
    }
}

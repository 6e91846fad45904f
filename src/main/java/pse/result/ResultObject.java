/*
 * Writes an XML declaration, then a document type declaration that names this element as root and
 * a fixed DTD file.
 */
package pse.result;

import pse.model.ModelObject;
import pse.util.general.XmlWriter;

public abstract class ResultObject extends ModelObject {

	//=============================== Writing XML ===============================//
	
	public void addXmlDeclarations(XmlWriter writer) {
		writer.addXmlDeclaration();
		writer.addDocumentTypeDeclaration(getElementName(), "panther-result-090430.dtd");
	}

}

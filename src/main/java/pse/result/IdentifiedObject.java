package pse.result;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * A result object named by the panther ident of the task item it stands for.
 */
public abstract class IdentifiedObject extends ResultObject {
	
	protected String pantherIdent;
	
	public boolean hasAttributes() { return true; }
	
	public String getPantherIdent() { return pantherIdent; }
	public void setPantherIdent(String s) { pantherIdent = s; }
	
	//=============================== Writing XML ===============================//
	
	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addNullableAttribute("panther-ident", pantherIdent);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		pantherIdent = XmlUtils.getAttribute(thisNode, "panther-ident");
	}

}

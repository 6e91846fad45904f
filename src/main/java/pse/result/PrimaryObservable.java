/*
 * Records whether one work product feature, named by its panther ident, was judged correct and
 * which vds ident it reports to, writing and reading both as XML attributes.
 */
package pse.result;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The evidence that one work product feature is correct or not.
 */
public class PrimaryObservable extends IdentifiedObject {
	
	/**
	 * Defaults to false, so an observable that is never set or read counts as incorrect.
	 */
	protected boolean correct;
	protected String vdsIdent;

	public String getElementName() {
		return "primary-observable";
	}
	
	public boolean getCorrect() { return correct; }
	public void setCorrect(boolean correct) { this.correct = correct; }
	
	public String getVdsIdent() { return vdsIdent; }
	public void setVdsIdent(String s) { vdsIdent = s; }
	
	//=============================== Writing XML ===============================//
	
	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addNullableAttribute("vds-ident", vdsIdent);
		writer.addYesNoAttribute("correct", correct);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		vdsIdent = XmlUtils.getAttribute(thisNode, "vds-ident");
		// Only the exact value "yes" reads as true; a missing or any other value gives false.
		correct = "yes".equals(XmlUtils.getAttribute(thisNode, "correct"));
	}

}

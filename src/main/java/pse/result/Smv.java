/*
 * Holds one score on a student model variable: earned and maximum points, the vds ident it belongs
 * to and the ident of the proficiency given for it. The enclosing evidence accumulation finds a
 * score by its vds ident, and this class writes and reads all four values as XML attributes.
 */
package pse.result;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The score on one student model variable of the form: points earned of the maximum, and the
 * proficiency assigned for them.
 */
public class Smv extends ResultObject {
	
	protected int earnedPoints;
	protected int maximumPoints;
	protected String proficiencyVdsIdent;
	protected String vdsIdent;

	public String getElementName() {
		return "smv";
	}
	
	/**
	 * Always true, because the two point counts are written in every case.
	 */
	public boolean hasAttributes() { return true; }
	
	public int getEarnedPoints() { return earnedPoints; }
	public void setEarnedPoints(int earnedPoints) { this.earnedPoints = earnedPoints; }
	
	public int getMaximumPoints() { return maximumPoints; }
	public void setMaximumPoints(int maximumPoints) { this.maximumPoints = maximumPoints; }
	
	public String getProficiencyVdsIdent() { return proficiencyVdsIdent; }
	public void setProficiencyVdsIdent(String s) { proficiencyVdsIdent = s; }
	
	public String getVdsIdent() { return vdsIdent; }
	public void setVdsIdent(String s) { vdsIdent = s; }
	
	//=============================== Writing XML ===============================//
	
	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		// Null idents go through the nullable writer, while both point counts are written in every
		// case.
		writer.addNullableAttribute("vds-ident", vdsIdent);
		writer.addAttribute("earned-points", earnedPoints);
		writer.addAttribute("maximum-points", maximumPoints);
		writer.addNullableAttribute("proficiency-vds-ident", proficiencyVdsIdent);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		vdsIdent = XmlUtils.getAttribute(thisNode, "vds-ident");
		// Missing point attributes read as 0, so a score read without them shows 0 of 0.
		earnedPoints = XmlUtils.getIntAttribute(thisNode, "earned-points", 0);
		maximumPoints = XmlUtils.getIntAttribute(thisNode, "maximum-points", 0);
		proficiencyVdsIdent = XmlUtils.getAttribute(thisNode, "proficiency-vds-ident");
	}

}

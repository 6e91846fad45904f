/*
 * Holds an observable's scores for the result. TaskInfoAssigner sets the vds ident and maximum
 * points, the result engine sets earned points or, for a reporting observable, proficiency and
 * feedback, and EvidenceAccumulator sums earned points by vds ident. Scores are written as
 * attributes and feedback as a CDATA child element. Reading a missing point attribute gives 0.
 */
package pse.result;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The points earned on a compound observable of the task; for a reporting observable, the
 * proficiency and the feedback shown to the student.
 */
public class CompoundObservable extends IdentifiedObject {
	
	protected int earnedPoints;
	protected String feedback;
	protected int maximumPoints;
	protected String proficiency;
	protected String vdsIdent;

	public String getElementName() {
		return "compound-observable";
	}
	
	/**
	 * Only feedback is written as a child, so an observable without feedback has no children.
	 */
	public boolean hasChildren() { return hasFeedback(); }
	
	/**
	 * Null and empty feedback both count as none, which also keeps them out of
	 * CompoundEvidenceIdentification's feedback list.
	 */
	public boolean hasFeedback() { return nonEmptyString(feedback); }
	
	public int getEarnedPoints() { return earnedPoints; }
	public void setEarnedPoints(int earnedPoints) { this.earnedPoints = earnedPoints; }
	
	public String getFeedback() { return feedback; }
	public void setFeedback(String s) { feedback = s; }
	
	public int getMaximumPoints() { return maximumPoints; }
	public void setMaximumPoints(int maximumPoints) { this.maximumPoints = maximumPoints; }
	
	public String getProficiency() { return proficiency; }
	public void setProficiency(String s) { proficiency = s; }
	
	public String getVdsIdent() { return vdsIdent; }
	public void setVdsIdent(String s) { vdsIdent = s; }
	
	//=============================== Writing XML ===============================//
	
	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addNullableAttribute("vds-ident", vdsIdent);
		// Both point counts are always written; an observable never given points writes 0, the int
		// default.
		writer.addAttribute("earned-points", earnedPoints);
		writer.addAttribute("maximum-points", maximumPoints);
		writer.addNullableAttribute("proficiency", proficiency);
	}
	
	protected void addChildren(XmlWriter writer) {
		super.addChildren(writer);
		writer.addCDataElement("feedback", feedback);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		vdsIdent = XmlUtils.getAttribute(thisNode, "vds-ident");
		// A missing attribute reads as 0, matching what is written for an observable never given
		// points.
		earnedPoints = XmlUtils.getIntAttribute(thisNode, "earned-points", 0);
		maximumPoints = XmlUtils.getIntAttribute(thisNode, "maximum-points", 0);
		proficiency = XmlUtils.getAttribute(thisNode, "proficiency");
	}
	
	protected void readChildrenFromMyNode(Node thisNode) {
		super.readChildrenFromMyNode(thisNode);
		// Replaces the feedback with the child's text, so a second read does not keep the old
		// feedback.
		feedback = XmlUtils.getChildText(thisNode, "feedback");
	}

}

package pse.result;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * An assessed item of the activity, named as the simulator names it, with its value in the
 * student's network and in the answer network. A task defines the item without values.
 */
public class WorkProductFeature extends IdentifiedObject {
	
	protected String answerValue;
	protected String ptName;
	protected String userValue;

	public String getElementName() {
		return "work-product-feature";
	}
	
	public String getAnswerValue() { return answerValue; }
	public void setAnswerValue(String s) { answerValue = s; }
	
	public String getPtName() { return ptName; }
	public void setPtName(String s) { ptName = s; }
	
	public String getUserValue() { return userValue; }
	public void setUserValue(String s) { userValue = s; }
	
	//=============================== Writing XML ===============================//
	
	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addNullableAttribute("pt-name", ptName);
		writer.addNullableAttribute("user-value", userValue);
		writer.addNullableAttribute("answer-value", answerValue);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		ptName = XmlUtils.getAttribute(thisNode, "pt-name");
		userValue = XmlUtils.getAttribute(thisNode, "user-value");
		answerValue = XmlUtils.getAttribute(thisNode, "answer-value");
	}

}

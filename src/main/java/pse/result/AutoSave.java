package pse.result;

import org.w3c.dom.Node;

import pse.util.general.XmlWriter;

/**
 * An automatic save during a sitting, with a summary of the work product saved.
 */
public class AutoSave extends SessionEvent {
	
	protected WorkProductSummary workProductSummary;

	public String getElementName() {
		return "auto-save";
	}
	
	/**
	 * A summary created but left empty still makes this true.
	 */
	public boolean hasChildren() { return super.hasChildren() || workProductSummary != null; }
	
	public WorkProductSummary getOrCreateWorkProductSummary() {
		// Repeated calls return the same summary, so callers fill one object.
		if (workProductSummary == null) workProductSummary = new WorkProductSummary();
		return workProductSummary;
	}
	
	//=============================== Writing XML ===============================//
	
	protected void addChildren(XmlWriter writer) {
		super.addChildren(writer);
		addNullableChild(writer, workProductSummary);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readChildrenFromMyNode(Node thisNode) {
		super.readChildrenFromMyNode(thisNode);
		// Reading replaces any summary this event already held with the one read from the node.
		workProductSummary = (WorkProductSummary) readOptionalChild(thisNode, new WorkProductSummary());
	}

}

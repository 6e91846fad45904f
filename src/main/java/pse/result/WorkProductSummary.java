/*
 * Records the size and checksum of activity bytes and a command count, written and read as three
 * XML attributes, so the bytes themselves need not be stored.
 */
package pse.result;

import org.w3c.dom.Node;

import pse.util.general.Utilities;
import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The size and checksum of saved activity bytes and the number of commands in the log, without
 * the bytes themselves.
 */
public class WorkProductSummary extends ResultObject {
	
	protected int commandSize;
	/**
	 * -1 marks a checksum that was never computed; reading a summary without one gives -1 again.
	 */
	protected long pkaCheckSum = -1;
	protected int pkaSize;

	public String getElementName() {
		return "work-product-summary";
	}
	
	public boolean hasAttributes() { return true; }
	
	/**
	 * Size and checksum come from the same array, so they always describe one set of bytes; a null
	 * array throws before either field changes.
	 */
	public void setPkaContents(byte[] bytes) {
		pkaSize = bytes.length;
		pkaCheckSum = Utilities.calculateCheckSum(bytes);
	}
	
	public void setCommandSize(int commandSize) { this.commandSize = commandSize; }
	
	//=============================== Writing XML ===============================//
	
	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addAttribute("pka-size", pkaSize);
		writer.addAttribute("pka-checksum", pkaCheckSum);
		writer.addAttribute("command-size", commandSize);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		pkaSize = XmlUtils.getIntAttribute(thisNode, "pka-size", 0);
		pkaCheckSum = XmlUtils.getLongAttribute(thisNode, "pka-checksum", -1);
		commandSize = XmlUtils.getIntAttribute(thisNode, "command-size", 0);
	}

}

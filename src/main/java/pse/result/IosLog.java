package pse.result;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The commands entered at the devices' command lines, oldest first. Written only when it holds an
 * entry.
 */
public class IosLog extends ResultObject {
	
	/*  XML Representation:
	 * 
	 *  <ios-log>
	 *    [ios command entry]*
	 *  </ios-log>
	 */
	
	protected List<IosLogEntry> entries = new ArrayList<IosLogEntry>();

	public String getElementName() {
		return "ios-log";
	}
	
	public boolean hasChildren() { return !entries.isEmpty(); }
	
	public List<IosLogEntry> getEntries() { return entries; }
	
	public void addEntry(IosLogEntry entry) { entries.add(entry); }
	
	public int getCommandSize() { return entries.size(); }
	
	//=============================== Writing XML ===============================//

	protected void addChildren(XmlWriter writer) {
		super.addChildren(writer);
		for (IosLogEntry entry : entries) addChild(writer, entry);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readChildrenFromMyNode(Node thisNode) {
		super.readChildrenFromMyNode(thisNode);
		for (Node entryNode : XmlUtils.getChildren(thisNode, "ios-command-entry"))
			entries.add((IosLogEntry) readChildFromChildNode(entryNode, new IosCommandEntry()));
	}

}

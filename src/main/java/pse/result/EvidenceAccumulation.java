package pse.result;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The scores on the form's student model variables, stamped with the time of scoring.
 */
public class EvidenceAccumulation extends TimeStampedObject {
	
	protected List<Smv> smvs = new ArrayList<Smv>();

	public String getElementName() {
		return "evidence-accumulation";
	}
	
	public boolean hasChildren() { return !smvs.isEmpty(); }
	
	public List<Smv> getSmvs() { return smvs; }
	
	public void addSmv(Smv smv) { smvs.add(smv); }
	
	/**
	 * @return the score with that vds ident, or null if there is none
	 */
	public Smv getSmv(String vdsIdent) {
		for (Smv smv : smvs) {
			if (smv.getVdsIdent() != null && smv.getVdsIdent().equals(vdsIdent)) return smv;
		}
		return null;
	}
	
	//=============================== Writing XML ===============================//
	
	protected void addChildren(XmlWriter writer) {
		super.addChildren(writer);
		for (Smv smv : smvs) addChild(writer, smv);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readChildrenFromMyNode(Node thisNode) {
		super.readChildrenFromMyNode(thisNode);
		for (Node node : XmlUtils.getChildren(thisNode, "smv")) smvs.add((Smv) readChildFromChildNode(node, new Smv()));
	}

}

package pse.result;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * A list of identified objects, kept in the order they were added, each found by its panther
 * ident.
 */
public abstract class IdentificationObject<T extends IdentifiedObject> extends CalculatedObject {
	
	protected List<T> objects = new ArrayList<T>();
	
	protected abstract T create();
	
	public boolean hasChildren() { return !objects.isEmpty(); }
	
	public List<T> getObjects() { return objects; }
	
	public void addObject(T object) { objects.add(object); }
	
	/**
	 * @return the first object with that panther ident, or null if there is none
	 */
	public T getObjectByPantherIdent(String pantherIdent) {
		for (T object : objects) {
			if (object.getPantherIdent() != null && object.getPantherIdent().equals(pantherIdent)) return object;
		}
		return null;
	}
	
	public T getOrCreateObjectByPantherIdent(String pantherIdent) {
		T object = getObjectByPantherIdent(pantherIdent);
		if (object == null) {
			object = create();
			object.setPantherIdent(pantherIdent);
			addObject(object);
		}
		return object;
	}
	
	//=============================== Writing XML ===============================//
	
	protected void addChildren(XmlWriter writer) {
		super.addChildren(writer);
		for (T object : objects) addChild(writer, object);
	}
	
	//=============================== Reading XML ===============================//
	
	@SuppressWarnings("unchecked")
	protected void readChildrenFromMyNode(Node thisNode) {
		super.readChildrenFromMyNode(thisNode);
		String name = create().getElementName();
		for (Node node : XmlUtils.getChildren(thisNode, name)) addObject((T) readChildFromChildNode(node, create()));
	}

}

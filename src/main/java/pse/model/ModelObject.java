package pse.model;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.io.StringWriter;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

public abstract class ModelObject {
	
	public abstract String getElementName();
	public abstract void addXmlDeclarations(XmlWriter writer);
	
	//=============================== Reading XML ===============================//
	
	//fromParentNode(Node parentNode): set this element's data based 
	//on the node for the given element's parent - that is, look for a
	//child of parentNode having the name of this element; create a
	//this element using that child, if it exists.
	
	public void fromParentNode(Node parentNode) {
		Node thisNode = XmlUtils.getChild(parentNode, getElementName());
		if (thisNode != null) {
			fromMyNode(thisNode); 
		}
	}
	
	//fromMyNode(Node thisNode): set this element based on the given
	//node - that is, assume that the node for this element has been acquired
	//from outside, and hence don't bother to look into the parent to find it
	
	public void fromMyNode(Node thisNode) {
		// Attributes are read first, then children, then text.
		readAttributes(thisNode);
		readChildrenFromMyNode(thisNode);  
		readText(thisNode); 
	}
	
	//read(...): parse an ASCII representation of XML
	
	public void read(String description, String xml) throws Exception {
		Node parentNode = XmlUtils.parseToNode(description, xml);
		fromMyNode(parentNode);
	}
	
	public void read(String description, Reader xmlReader) throws Exception {
		Node parentNode = XmlUtils.parseToNode(description, xmlReader);
		fromMyNode(parentNode);
	}
	
	public void read(File infile) throws Exception {
		Reader reader = new FileReader(infile);
		// The canonical path is passed to the parser as the description.
		try { read(infile.getCanonicalPath(), reader); }
		finally { reader.close(); }
	}

	
	//=============================== Predicates ===============================//
	
	//isNonTrivial(): Determine whether the above object is non-default.  Default
	//non-explicit definitions are defined here in ModelObject for use by 
	//subclasses (and they should basically treat them as undefined interface
	//override methods and provide explicit definitions).
	
	public boolean isTrivial() {
		return !isNonTrivial();
	}
	
	public boolean isNonTrivial() {
		// An object with no attributes, children or text is trivial. Optional children in that
		// state are neither written nor kept after reading.
		return hasAttributes() || hasChildren() || hasText();
	}
	
	public boolean hasAttributes() {
		return false;
	}
	
	public boolean hasChildren() {
		return false;
	}
	
	public boolean hasText() {
		return false;
	}
	
	/**
	 * True only for a non-null string of length at least one.
	 */
	public boolean nonEmptyString(String s) {
		return s != null && s.length() > 0;
	}
	
	/**
	 * There is no null check, so a null child throws NullPointerException. Use addNullableChild or
	 * addOptionalChild when the child may be absent.
	 */
	protected void addChild(XmlWriter writer, ModelObject child) { child.toXmlString(writer); }
	
	protected void addNullableChild(XmlWriter writer, ModelObject child) {
		if (child != null) child.toXmlString(writer);
	}
	
	protected void addOptionalChild(XmlWriter writer, ModelObject child) {
		if (child != null && !child.isTrivial()) child.toXmlString(writer);
	}
	
	protected ModelObject readChild(Node parentNode, ModelObject child) {
		child.fromParentNode(parentNode);
		return child;
	}
	
	protected ModelObject readChildFromChildNode(Node myNode, ModelObject child) {
		child.fromMyNode(myNode);
		return child;
	}
	
	protected ModelObject readOptionalChild(Node parentNode, ModelObject child) {
		// Objects that are never trivial, such as time-stamped ones, are absent only by their element.
		if (XmlUtils.getChild(parentNode, child.getElementName()) == null) return null;
		child.fromParentNode(parentNode);
		// A missing or trivial element yields null rather than an empty object, so callers must
		// handle null fields.
		return child.isTrivial() ? null : child;
	}
	
	//=============================== Writing XML ===============================//
	
	public String toXmlString(){
		StringWriter sw = new StringWriter();
		XmlWriter writer = new XmlWriter(sw, "", "  ");
		toXmlString(writer);
		return sw.toString();
	}
	
	public String toXmlStringWithDocType() {
		StringWriter sw = new StringWriter();
		XmlWriter writer = new XmlWriter(sw, "", "  ");
		// Declarations must come before the root element, so they are written before toXmlString.
		addXmlDeclarations(writer);
		toXmlString(writer);
		return sw.toString();
	}
	
	public void toXmlString(XmlWriter writer){
		writer.startElement(getElementName());
		addAttributes(writer);
		// With no children and no text, the element is closed in its start tag. Attributes are
		// written either way.
		if (!hasChildren() && !hasText()) writer.stopAndCloseElement();
		else {
			writer.stopElement();
			addChildren(writer);
			addText(writer);
			writer.closeElement();
		}
	}
	
	protected void addAttributes(XmlWriter writer) {}
	protected void addChildren(XmlWriter writer) {}
	protected void addText(XmlWriter writer) {}
	
	protected void readAttributes(Node node) {}
	protected void readChildrenFromMyNode(Node node) {}
	protected void readText(Node node) {}

}

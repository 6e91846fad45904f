/*
 * Dumps a DOM tree as indented plain text for debugging. trace(String) and trace(Node) create the
 * buffer and start the recursive trace(Node, ...). That method frames each node in banner lines,
 * dispatches to the overload for its DOM type to print the type name and its own fields, then
 * descends into the node's attributes and children with one more levelIndent. dumpNode prints the
 * fields every node type shares. All output goes into the one StringBuffer passed down the
 * recursion.
 */
package panther.util.general;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Entity;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Notation;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public class TraceXML{
    /**
     * Takes the XML file path as the first argument and prints the whole trace through DevOut.
     */
    public static void main(String[] args) throws Exception {
		DevOut.println(trace(pse.util.general.FileUtils.readFile(args[0]).toString()));    	
    }
	
//-----------------------------------------------------------------	
// Class Methods	
//-----------------------------------------------------------------	
	public static String trace(String xml) throws Exception {
		// Traces the node that XMLUtils builds from the string; anything XMLUtils throws
		// propagates to the caller.
		return trace(XMLUtils.parseToNode(xml));
	}
	
	public static String trace(Node n) {
		StringBuffer sb = new StringBuffer();	
		// normalize() changes the tree in place, merging adjacent Text nodes and dropping empty
		// ones. The caller's node is altered, and the dump shows the merged text.
		n.normalize();		
		trace(n, sb,  "", "  ");
		return sb.toString();
	}

	/**
	 * indent grows by levelIndent at each depth. With the values from trace(Node), the root prints
	 * at "", its attributes and children at "  ", and grandchildren at "    ". A null node appends
	 * nothing.
	 */
	public static void trace(Node n, StringBuffer sb, String indent, String levelIndent) {
		if (n==null) {
			return;
		}

		sb.append(indent);		
		sb.append("======================\n");
		if (n instanceof Attr) {
			Attr a = (Attr) n;
			trace(a, sb, indent, levelIndent);
		} else if (n instanceof CDATASection) {
			CDATASection cd = (CDATASection) n;
			trace(cd, sb, indent, levelIndent);
		} else if (n instanceof Comment) {
			Comment c = (Comment) n;
			trace(c, sb, indent, levelIndent);
		} else if (n instanceof Document) {
			Document d = (Document) n;
			trace(d, sb, indent, levelIndent);
		} else if (n instanceof DocumentFragment) {
			DocumentFragment df = (DocumentFragment) n;
			trace(df, sb, indent, levelIndent);
		} else if (n instanceof DocumentType) {
			DocumentType dt = (DocumentType) n;
			trace(dt, sb, indent, levelIndent);
		} else if (n instanceof Element) {
			Element e = (Element) n;
			trace(e, sb, indent, levelIndent);
		} else if (n instanceof Entity) {
			Entity e = (Entity) n;
			trace(e, sb, indent, levelIndent);
		} else if (n instanceof EntityReference) {
			EntityReference er = (EntityReference) n;
			trace(er, sb, indent, levelIndent);
		} else if (n instanceof Notation) {
			Notation no = (Notation) n;
			trace(no, sb, indent, levelIndent);
		} else if (n instanceof ProcessingInstruction) {
			ProcessingInstruction pi = (ProcessingInstruction) n;
			trace(pi, sb, indent, levelIndent);
		} else if (n instanceof Text) {
			Text t = (Text) n;
			trace(t, sb, indent, levelIndent);
		} else {
			// A node matching none of the listed DOM interfaces stops the whole dump with an
			// Error.
			throw new Error("Unrecognized node: " + n);
		}	
		sb.append(indent);		
		sb.append("======================\n\n");
		
		// Only Element nodes return a non-null map here. Each attribute is traced as a full Attr
		// node one level deeper, before the element's children.
		NamedNodeMap attributes = n.getAttributes();
		if (attributes!=null) {
			for (int i=0; i<attributes.getLength(); ++i) {			
				trace(attributes.item(i), sb, 
					indent + levelIndent, levelIndent);			
			}
		}
		
		// Attr nodes can have Text children too, so an attribute's value may print again as a Text
		// node beneath it.
		NodeList children = n.getChildNodes();
		for (int i=0; i<children.getLength(); ++i) {
			trace(children.item(i), sb, 
				indent + levelIndent, levelIndent);
		}
	}

	public static void trace(Attr a, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("Attr\n");
		dumpNode(a, sb, indent, levelIndent);
		
		sb.append(indent);
		sb.append("name: ");		
		sb.append(a.getName());
		sb.append("\n");
	
		sb.append(indent);
		sb.append("specified: ");		
		// specified is false when the value came from a DTD default rather than from the document
		// itself.
		sb.append(a.getSpecified());
		sb.append("\n");

		sb.append(indent);
		sb.append("value: ");		
		sb.append(a.getValue());
		sb.append("\n");
	}

	public static void trace(CDATASection c, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("CDATASection\n");
		dumpNode(c, sb, indent, levelIndent);		
	}

	public static void trace(Comment c, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("Comment\n");
		dumpNode(c, sb, indent, levelIndent);		
	}

	public static void trace(Document d, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("Document\n");
		dumpNode(d, sb, indent, levelIndent);		
	}

	public static void trace(DocumentFragment l, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("DocumentFragment\n");
		dumpNode(l, sb, indent, levelIndent);		
	}

	public static void trace(DocumentType l, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("DocumentType\n");
		dumpNode(l, sb, indent, levelIndent);		
	}

	public static void trace(Element e, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("Element\n");
		dumpNode(e, sb, indent, levelIndent);		

		sb.append(indent);
		sb.append("tagName: ");		
		sb.append(e.getTagName());
		sb.append("\n");		
	}
	
	public static void trace(Entity n, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("Entity\n");
		dumpNode(n, sb, indent, levelIndent);		
	}

	public static void trace(EntityReference n, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("EntityReference\n");
		dumpNode(n, sb, indent, levelIndent);		
	}

	public static void trace(Notation l, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("Notation\n");
		dumpNode(l, sb, indent, levelIndent);		
	}

	public static void trace(ProcessingInstruction l, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("ProcessingInstruction\n");
		dumpNode(l, sb, indent, levelIndent);		
	}

	public static void trace(Text l, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);		
		sb.append("Text\n");
		dumpNode(l, sb, indent, levelIndent);		

		sb.append(indent);
		sb.append("length: ");
		// length is the number of characters in the node's data.
		sb.append(l.getLength());
		sb.append("\n");

		sb.append(indent);
		sb.append("data: ");
		sb.append(l.getData());
		sb.append("\n");		
	}

	/**
	 * A field that a node lacks comes back null and is appended as the text "null"; examples are
	 * localName on a node built without namespaces, and nodeValue on an Element. nodeType prints
	 * as its DOM short code, such as 1 for Element.
	 */
	protected static void dumpNode(Node n, StringBuffer sb, String indent, String levelIndent) {
		sb.append(indent);
		sb.append("localName: ");		
		sb.append(n.getLocalName());
		sb.append("\n");

		sb.append(indent);
		sb.append("namespaceURI: ");		
		sb.append(n.getNamespaceURI());
		sb.append("\n");		

		sb.append(indent);
		sb.append("nodeName: ");		
		sb.append(n.getNodeName());
		sb.append("\n");

		sb.append(indent);
		sb.append("nodeType: ");		
		sb.append(n.getNodeType());
		sb.append("\n");

		sb.append(indent);
		sb.append("nodeValue: ");		
		sb.append(n.getNodeValue());
		sb.append("\n");

		sb.append(indent);
		sb.append("prefix: ");		
		sb.append(n.getPrefix());
		sb.append("\n");
	}
}

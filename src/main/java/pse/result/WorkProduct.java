/*
 * Holds a PKA binary as bytes, together with its size, data type and checksum, plus an optional
 * IOS log and network configuration. setPkaContents derives the size, data type and checksum from
 * the bytes. Reading recomputes them from the decoded text whenever contents are present. Writing
 * always produces the pka wrapper and a byte-info element with the three attributes, and adds the
 * contents as hex text when they are set.
 */
package pse.result;

import org.w3c.dom.Node;

import pse.common.NetworkConfiguration;
import pse.util.general.Utilities;
import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

public class WorkProduct extends CalculatedObject {
	
	/*  XML Representation:
	 * 
	 *  <work-product>
	 *    <pka>
	 *      <byte-info checksum="..." data-type="hex-encoded-binary" size="...">
	 *        [pka text]
	 *      </byte-info>
	 *    </pka>
	 *    [ios log]
	 *    [network configuration]
	 *  </work-product>
	 */
	
	protected String dataType;
	protected IosLog iosLog;
	protected NetworkConfiguration networkConfiguration;
	/**
	 * -1 and 0 are the values written when no contents are set. Reading uses the same defaults for
	 * missing attributes.
	 */
	protected long pkaCheckSum = -1;
	protected byte[] pkaContents;
	protected int pkaSize = 0;

	public String getElementName() {
		return "work-product";
	}
	
	/**
	 * Always true, so the element is never self-closed and a WorkProduct is never trivial.
	 * addOptionalChild always writes it, and readOptionalChild keeps it whenever its element
	 * exists.
	 */
	public boolean hasChildren() { return true; }
	
	//=============================== Child Accessors ===============================//
	
	public String getDataType() { return dataType; }
	public void setDataType(String s) { dataType = s; }
	
	public IosLog getIosLog() { return iosLog; }
	
	public IosLog getOrCreateIosLog() {
		if (iosLog == null) iosLog = new IosLog();
		return iosLog;
	}
	
	public void setIosLog(IosLog iosLog) { this.iosLog = iosLog; }
	
	public NetworkConfiguration getNetworkConfiguration() { return networkConfiguration; }
	
	public NetworkConfiguration getOrCreateNetworkConfiguration() {
		if (networkConfiguration == null) networkConfiguration = new NetworkConfiguration();
		return networkConfiguration;
	}
	
	public void setNetworkConfiguration(NetworkConfiguration networkConfiguration) { this.networkConfiguration = networkConfiguration; }
	
	public long getPkaCheckSum() { return pkaCheckSum; }
	
	public void setPkaCheckSum(long checksum) { pkaCheckSum = checksum; }
	
	public byte[] getPkaContents() { return pkaContents; }
	
	/**
	 * bytes must be non-null. Size, data type and checksum are derived together so they describe
	 * the array just stored; the array reference itself is kept as given.
	 */
	public void setPkaContents(byte[] bytes) { 
		pkaContents = bytes; 
		pkaSize = bytes.length;
		dataType = "hex-encoded-binary";
		pkaCheckSum = Utilities.calculateCheckSum(bytes);
	}
	
	public int getPkaSize() { return pkaSize; }
	
	public void setPkaSize(int size) { pkaSize = size; }
	
	//=============================== Writing XML ===============================//

	protected void addChildren(XmlWriter writer) {
		super.addChildren(writer);
		
		writer.openElement("pka");
		
		writer.startElement("byte-info", "checksum", pkaCheckSum, "data-type", dataType, "size", pkaSize);
		// Without contents, byte-info is self-closed. It still carries the defaults or any values
		// set through the separate setters.
		if (pkaContents == null) writer.stopAndCloseElement();
		else {
			writer.stopElementInline();
			writer.addTextInline(Utilities.encodeHex(pkaContents));
			writer.closeElement();
		}
		
		writer.closeElement();
	
		addOptionalChild(writer, iosLog);
		addOptionalChild(writer, networkConfiguration);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readChildrenFromMyNode(Node thisNode) {
		super.readChildrenFromMyNode(thisNode);
		Node pkaNode = XmlUtils.getChild(thisNode, "pka");
		Node contentsNode = XmlUtils.getChild(pkaNode, "byte-info");
		// The attribute values are read first. If the element has text, setPkaContents below
		// overwrites all three with values derived from the decoded bytes.
		dataType = XmlUtils.getAttribute(contentsNode, "data-type");
		pkaSize = XmlUtils.getIntAttribute(contentsNode, "size", 0);
		pkaCheckSum = XmlUtils.getLongAttribute(contentsNode, "checksum", -1);
		String text = XmlUtils.getTransitiveText(contentsNode);
		// The text is trimmed before decoding, so surrounding whitespace is ignored. Blank or
		// missing text leaves pkaContents as it was.
		if (text != null && text.trim().length() > 0) setPkaContents(Utilities.decodeHex(text.trim()));
		
		// As in Result, each optional child is rebuilt and left null when its element is absent or
		// reads as trivial.
		this.iosLog = (IosLog) readOptionalChild(thisNode, new IosLog());
		this.networkConfiguration = (NetworkConfiguration) readOptionalChild(thisNode, new NetworkConfiguration());
	}

}

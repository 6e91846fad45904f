/*
 * Records the start of a sitting: browser, system and simulator details as optional attributes,
 * plus an optional nested delivery session child. Writing adds these after the inherited time
 * attributes and adds the session only when it is set; reading fills them back the same way. The
 * remaining time is stored as it was at the sitting's start, and getCurrentTimeRemaining counts it
 * down from the inherited client time.
 */
package pse.result;

import java.util.Calendar;

import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * The start of a sitting: the student's browser, system and simulator, and the delivery server's
 * session.
 */
public class SittingStart extends SessionEvent {
	
	protected String browserName;
	protected String browserVersion;
	protected String osName;
	protected String osVersion;
	protected String ptHome;
	protected String ptVersion;
	protected XpassSession xpassSession;

	public String getElementName() {
		return "sitting-start";
	}
	
	/**
	 * The time remaining at the start of the sitting less the time since its client time.
	 */
	public long getCurrentTimeRemaining() {
		// Without a client time there is nothing to count from, so the stored value comes back
		// unchanged.
		if (clientTime == null) return timeRemaining;
		// Subtracts the milliseconds elapsed since the client time: with 600000 remaining and
		// 150000 elapsed, the result is 450000. It goes below zero once more time has passed than
		// remained.
		return timeRemaining - (Calendar.getInstance().getTimeInMillis() - clientTime.getTimeInMillis());
	}
	
	/**
	 * The node has children when the base class has any or a session is set, so a sitting start
	 * whose only child is a session still writes it.
	 */
	public boolean hasChildren() { return super.hasChildren() || xpassSession != null; }
	
	//=============================== Accessors ===============================//
	
	public void setBrowserName(String s) { browserName = s; }
	public void setBrowserVersion(String s) { browserVersion = s; }
	public void setOsName(String s) { osName = s; }
	public void setOsVersion(String s) { osVersion = s; }
	public void setPtHome(String s) { ptHome = s; }
	public void setPtVersion(String s) { ptVersion = s; }
	
	public XpassSession getXpassSession() { return xpassSession; }
	public void setXpassSession(XpassSession xpassSession) { this.xpassSession = xpassSession; }
	
	//=============================== Writing XML ===============================//
	
	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addNullableAttribute("browser-name", browserName);
		writer.addNullableAttribute("browser-version", browserVersion);
		writer.addNullableAttribute("os-name", osName);
		writer.addNullableAttribute("os-version", osVersion);
		writer.addNullableAttribute("pt-home", ptHome);
		writer.addNullableAttribute("pt-version", ptVersion);
	}
	
	protected void addChildren(XmlWriter writer) {
		super.addChildren(writer);
		addNullableChild(writer, xpassSession);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		browserName = XmlUtils.getAttribute(thisNode, "browser-name");
		browserVersion = XmlUtils.getAttribute(thisNode, "browser-version");
		osName = XmlUtils.getAttribute(thisNode, "os-name");
		osVersion = XmlUtils.getAttribute(thisNode, "os-version");
		ptHome = XmlUtils.getAttribute(thisNode, "pt-home");
		ptVersion = XmlUtils.getAttribute(thisNode, "pt-version");
	}
	
	protected void readChildrenFromMyNode(Node thisNode) {
		super.readChildrenFromMyNode(thisNode);
		xpassSession = (XpassSession) readOptionalChild(thisNode, new XpassSession());
	}

}

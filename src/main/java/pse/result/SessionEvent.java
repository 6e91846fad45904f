package pse.result;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

/**
 * An event of a session, with the time used and the time remaining when it happened. -1 marks a
 * time that is not known; such a time is not written.
 */
public abstract class SessionEvent extends TimeStampedObject {
	
	protected long timeRemaining = -1;
	protected long timeUsed = -1;
	
	public static SessionEvent createFromElement(Element element) {
		SessionEvent event;
		String name = element.getTagName();
		if (name.equals("session-start")) event = new SessionStart();
		else if (name.equals("sitting-start")) event = new SittingStart();
		else if (name.equals("auto-save")) event = new AutoSave();
		else if (name.equals("sitting-end")) event = new SittingEnd();
		else if (name.equals("session-end")) event = new SessionEnd();
		else throw new Error("Unrecognized tag name for SessionEvent: <" + name + ">");
		event.fromMyNode(element);
		return event;
	}
	
	//=============================== Attribute Accessors ===============================//
	
	public long getTimeRemaining() { return timeRemaining; }
	public void setTimeRemaining(long timeRemaining) { this.timeRemaining = timeRemaining; }
	
	public boolean hasTimeRemaining() { return timeRemaining != -1; }
	
	public long getTimeUsed() { return timeUsed; }
	public void setTimeUsed(long timeUsed) { this.timeUsed = timeUsed; }
	
	/**
	 * The time allowed is the time used plus the time remaining, or -1 when either is not known.
	 */
	public long getTimeAllowed() {
		return timeUsed < 0 || timeRemaining < 0 ? -1 : timeUsed + timeRemaining;
	}
	
	//=============================== Writing XML ===============================//
	
	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addOmittableAttribute("time-used", timeUsed, -1L);
		writer.addOmittableAttribute("time-remaining", timeRemaining, -1L);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		timeUsed = XmlUtils.getLongAttribute(thisNode, "time-used", -1);
		timeRemaining = XmlUtils.getLongAttribute(thisNode, "time-remaining", -1);
	}

}

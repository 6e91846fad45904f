/*
 * Keeps an ordered list of session events and derives session state from it. Start and end times
 * come from the first and last events, and the time remaining comes from the newest event that has
 * one. addEvent and removeEvent keep a cached sitting start in step with the list. noteAutoSave
 * uses that cache to compute the time figures for a new AutoSave event. Events are written as
 * child elements in list order, and on reading each one is passed through addEvent.
 */
package pse.result;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

public class Session extends ResultObject {
	
	/* 
	 *  A Session is a list of events, each stored as a child element.
	 */

	protected List<SessionEvent> events = new ArrayList<SessionEvent>();
	/**
	 * Holds the last SittingStart in list order. Only addEvent and removeEvent update it, so
	 * changes made directly to the list from getEvents do not reach it.
	 */
	protected SittingStart sittingStart;

	public String getElementName() {
		return "session";
	}

	public XpassSession getXpassSession(){
		return sittingStart == null ? null : sittingStart.getXpassSession();
	}
	
	public long getTimeUsed() {
		SessionEvent e = getLastEvent();
		// Looks only at the last event. A result of -1 means the list is empty.
		return e == null ? -1l : e.getTimeUsed();
	}	
	
	public long getTimeAllowed() {
		SessionEvent e = getLastEvent();
		return e == null ? -1l : e.getTimeAllowed();
	}
	
	public String getEndTimeString(){
		SessionEnd se = getSessionEnd();
		// Also returns "N/A" when the last event is not a SessionEnd, for example when the
		// session's last event is a sitting end or an autosave.
		return se == null ? "N/A" : se.getClientTimeString();
	}
	
	public String getStartTimeString(){
		SessionStart ss = getSessionStart();
		return ss == null ? "N/A" : ss.getClientTimeString();
	}
	
	//getSessionEnd(): return the final event if it is a session end; else return null.
	
	public SessionEnd getSessionEnd(){
		if (events.isEmpty()) return null;
		SessionEvent se = events.get(events.size() - 1);
		return se instanceof SessionEnd ? (SessionEnd) se : null;
	}
	
	//getSessionStart(): return the first event as a session start; null if there are no events.
	
	public SessionStart getSessionStart(){
		return events.isEmpty() ? null : (SessionStart) events.get(0);
	}
	
	public SessionEvent getLastEvent(){
		return events.isEmpty() ? null : events.get(events.size() - 1);
	}
	
	
	//getLatestSittingStart(): return the most recent sitting start, or null if there is none.
	
	public SittingStart getLatestSittingStart(){
		// Scans from the newest event backward. With [SittingStart A, SittingEnd, SittingStart B]
		// it returns B.
		for (int i = events.size() - 1; i >= 0; i--) {
			SessionEvent se = events.get(i);
			if (se instanceof SittingStart) return (SittingStart) se;
		}
		return null;
	}
	
	public boolean endsWithSittingEnd(){
		SessionEvent se = getLastEvent();
		return se != null && se instanceof SittingEnd;
	}
	
	public void fillInClientTime(Calendar time) {
		for (SessionEvent e : events) e.fillInClientTime(time);
	}
	
	public void fillInServerTime(Calendar time) {
		for (SessionEvent e : events) e.fillInServerTime(time);
	}
	
	//getTimeRemaining(): return the most recent non-trivial time remaining, else -1
	
	public long getTimeRemaining(){
		// Skips events that have no time remaining. With [a SittingStart with 600 remaining, a
		// SittingEnd without one] it returns 600.
		for (int i = events.size() - 1; i >= 0; i--) {
			SessionEvent e = events.get(i);
			if (e.hasTimeRemaining()) return e.getTimeRemaining();
		}
		return -1;
	}
	
	//=============================== Service Methods ===============================//
	
	//method called at time of an autosave
	
	public void noteAutoSave (byte[] pkaBytes, IosLog iosLog, Calendar serverTime) {
		// Needs a sitting start. For example, 3600 allowed with 1200 currently remaining gives
		// 2400 used.
		long timeAllowed = sittingStart.getTimeAllowed();
		long timeRemaining = sittingStart.getCurrentTimeRemaining();
		long timeUsed = timeAllowed - timeRemaining;
		AutoSave autoSave = new AutoSave();
		// The caller's server time becomes the event's client time. The event's server time is
		// left as the fill-in marker, for fillInServerTime to replace later.
		autoSave.setClientTime(serverTime);
		autoSave.setServerTimeForFillIn();
		autoSave.setTimeRemaining(timeRemaining);
		autoSave.setTimeUsed(timeUsed);
		
		WorkProductSummary workProductSummary = autoSave.getOrCreateWorkProductSummary();
		workProductSummary.setPkaContents(pkaBytes);
		// iosLog must be non-null. Only its command size goes into the summary;
		// Result.noteAutoSave stores the full log in the work product.
		workProductSummary.setCommandSize(iosLog.getCommandSize());
		
		addEvent(autoSave);
	}
	
	//=============================== Predicates ===============================//
	
	public boolean hasChildren() {
		// Session declares no attributes, so a Session with no events is trivial and Result drops
		// it both when writing and when reading.
		return super.hasChildren() || events.size() > 0;
	}
	
	//=============================== Child Accessors ===============================//
	
	public List<SessionEvent> getEvents() { return events; }
	
	public void addEvent(SessionEvent event) { 
		events.add(event);
		// The newest appended SittingStart becomes the cached one. This matches what
		// findSittingStart would pick, since that event is last in the list.
		if (event instanceof SittingStart) {
			sittingStart = (SittingStart) event;
		}
	}
	
	public void removeEvent(SessionEvent event) {
		events.remove(event);
		// The list is rescanned because the removed event may have been the cached sitting start.
		findSittingStart();
	}
	
	protected void findSittingStart(){
		sittingStart = null;
		for (SessionEvent event : events) {
			if (event instanceof SittingStart) {
				sittingStart = (SittingStart) event;
			}
		}
	}
	
	//=============================== Writing XML ===============================//

	protected void addChildren(XmlWriter writer) {
		super.addChildren(writer);
		// Every event is written, trivial or not, and in list order, which reading restores.
		for (SessionEvent event : events) addChild(writer, event);
	}
	
	//=============================== Reading XML ===============================//
	
	protected void readChildrenFromMyNode(Node thisNode) {
		super.readChildrenFromMyNode(thisNode);
		// Appends to the current list, so reading into a Session that already has events keeps
		// them and adds the read events after them.
		for (Element child : XmlUtils.getElementChildren(thisNode)) {
			addEvent(SessionEvent.createFromElement(child));
		}
	}

}

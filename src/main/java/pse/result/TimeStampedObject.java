/*
 * Gives result objects a client time and a server time. Each is kept as the string written to XML,
 * plus a Calendar once one is known. Each string starts as a marker value meaning the time is not
 * yet filled. fillInClientTime and fillInServerTime replace a time only while its marker is still
 * in place, and the ForFillIn setters put the marker back. Reading takes both attributes and uses
 * the marker for any attribute that is missing.
 */
package pse.result;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.w3c.dom.Node;

import pse.util.general.Utilities;
import pse.util.general.XmlUtils;
import pse.util.general.XmlWriter;

public abstract class TimeStampedObject extends ResultObject {
	
	/*
	 * The time strings are stored as given and parsed to a real
	 * Calendar if possible.
	 */
	
	protected Calendar clientTime;
	/**
	 * Both Calendars stay null until set directly or parsed successfully from a string.
	 */
	protected Calendar serverTime;
	
	/**
	 * The fillIn methods compare against these markers with equals; any other string counts as a
	 * time that is already known.
	 */
	protected String clientTimeString = "@@@CLIENT_TIME@@@";
	protected String serverTimeString = "@@@SERVER_TIME@@@";
	
	//=============================== Predicates ===============================//
	
	public boolean hasAttributes() {
		// Always true, so these objects are never trivial. readOptionalChild therefore treats them
		// as absent only when their element is missing.
		return true;
	}
	
	//=============================== Attribute Accessors ===============================//

	public Calendar getClientTime() { return clientTime; }
	public String getClientTimeString() { return clientTimeString; }

	public void fillInClientTime(Calendar time) {
		if (clientTimeString.equals("@@@CLIENT_TIME@@@")) setClientTime(time);
	}
	
	public void setClientTime() { setClientTime(Calendar.getInstance()); }
	
	public void setClientTime(Calendar clientTime) {
		this.clientTime = clientTime;
		clientTimeString = Utilities.dateString(clientTime);
	}
	
	public void setClientTimeForFillIn() {
		clientTimeString = "@@@CLIENT_TIME@@@";		
		clientTime = null;
	}
	
	// unknown format assumed for clientTimeString
	
	public void setClientTimeString(String clientTimeString) {
		this.clientTimeString = clientTimeString;
		try {
			// Parses with SimpleDateFormat's default pattern for the default locale. When parsing
			// fails, which includes the markers, the exception is dropped and the previous
			// Calendar stays, null on a fresh object.
			Date d = new SimpleDateFormat().parse(clientTimeString);
			clientTime = Calendar.getInstance();
			clientTime.setTime(d);
		} catch (Exception e) {
		}
	}
	
	public Calendar getServerTime() { return serverTime; }
	public String getServerTimeString() { return serverTimeString; }
	
	public void fillInServerTime(Calendar time) {
		if (serverTimeString.equals("@@@SERVER_TIME@@@")) setServerTime(time);
	}
	
	public void setServerTime() { setServerTime(Calendar.getInstance()); }
	
	public void setServerTime(Calendar serverTime) {
		this.serverTime = serverTime;
		serverTimeString = Utilities.dateString(serverTime);
	}
	
	public void setServerTimeForFillIn() {
		serverTimeString = "@@@SERVER_TIME@@@";		
		serverTime = null;
	}
	
	// unknown format assumed for serverTimeString
	
	public void setServerTimeString(String serverTimeString) {
		this.serverTimeString = serverTimeString;
		try {
			Date d = new SimpleDateFormat().parse(serverTimeString);
			serverTime = Calendar.getInstance();
			serverTime.setTime(d);
		} catch (Exception e) {
		}
	}
	
	//=============================== Writing XML ===============================//
	
	protected void addAttributes(XmlWriter writer) {
		super.addAttributes(writer);
		writer.addNullableAttribute("client-time", clientTimeString);
		writer.addNullableAttribute("server-time", serverTimeString);
	}

	//=============================== Reading XML ===============================//
	
	protected void readAttributes(Node thisNode) {
		super.readAttributes(thisNode);
		// A missing attribute becomes the marker, so a later fillIn call will set that time.
		setClientTimeString(XmlUtils.getOptionalAttribute(thisNode, "client-time", "@@@CLIENT_TIME@@@"));
		setServerTimeString(XmlUtils.getOptionalAttribute(thisNode, "server-time", "@@@SERVER_TIME@@@"));
	}

}

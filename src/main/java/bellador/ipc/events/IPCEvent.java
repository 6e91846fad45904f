/*
 * Base for typed events built from an IPCEventLTV: copies its class, object and event identifiers
 * and records when the event object was made.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;

public abstract class IPCEvent {
	
	// The class/object/event identifiers
	public String className;
	public UUID objectUUID;
	public String eventName;
	
	// The timestamp of this particular event
	public long timestamp; 
	
	public IPCEvent(IPCEventLTV ltv) {
		// Local clock in milliseconds at construction, not a time carried in the message.
		timestamp = System.currentTimeMillis();
		this.className = ltv.getClassName();
		this.objectUUID = ltv.getUUID();
		this.eventName = ltv.getEventName();
	}
	
	@Override
	public String toString() {
		return "IPCEvent:" + "\n\tclassName = " + className + "\n\tobjectUUID = " + objectUUID +  "\n\teventName = " + eventName;
	}
}

/*
 * Typed form of MenuItem messages; OnClicked carries nothing beyond the identifiers copied by
 * IPCEvent.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;

public abstract class MenuItemEvent extends IPCEvent {
	
	public EventType type;
		
	public MenuItemEvent(IPCEventLTV ltv) {
		super(ltv);
	}
	
	public static enum EventType {
		ON_CLICKED
	}
	
	public static class OnClicked extends MenuItemEvent {
		public OnClicked(IPCEventLTV ltv) {
			super(ltv);
			type = EventType.ON_CLICKED;
		}
	}
}

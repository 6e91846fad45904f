/*
 * Typed PLSwitch event; ModeSwitched reads one flag from the message parameters.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;

public abstract class PLSwitchEvent extends IPCEvent {
	
	public EventType type;
		
	public PLSwitchEvent(IPCEventLTV ltv) {
		super(ltv);
	}
	
	public static enum EventType {
		MODE_SWITCHED
	}
	
	public static class ModeSwitched extends PLSwitchEvent {
		public boolean isLogical;
			
		public ModeSwitched(IPCEventLTV ltv) {
			super(ltv);
			type = EventType.MODE_SWITCHED;
			// Parameter 0 must be a non-null Boolean, since it is unboxed into the primitive
			// field.
			isLogical = (Boolean)ltv.getEventParameters().get(0);
		}
		
		public String toString() {
			return super.toString() + "\n\tisLogical = " + isLogical;
		}
	}
}

/*
 * Typed forms of LogicalWorkspace events, with one subclass per event name. Each subclass reads
 * its fields from the message's parameter list by position and sets type, so listeners can switch
 * on it without instanceof.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;

import bellador.generated.enums.ConnectType;

public abstract class LogicalWorkspaceEvent extends IPCEvent {
	
	/**
	 * Set by each subclass constructor and still null while the base constructor runs.
	 */
	public EventType type;
	
	public LogicalWorkspaceEvent(IPCEventLTV ltv) {
		super(ltv);
	}
	
	public static enum EventType {
		DEVICE_ADDED,
		DEVICE_REMOVED,
		LINK_CREATED
	}
	
	public static class DeviceAdded extends LogicalWorkspaceEvent {
		public String name;
		
		public DeviceAdded(IPCEventLTV ltv) {
			super(ltv);
			type = EventType.DEVICE_ADDED;
			// Parameter 0 must be a String; any other type throws ClassCastException here.
			name = (String)ltv.getEventParameters().get(0);
		}
		
		public String toString() {
			return super.toString() + "\n\tname = " + name;
		}
	}
	
	public static class DeviceRemoved extends LogicalWorkspaceEvent {
		public String name;
		
		public DeviceRemoved(IPCEventLTV ltv) {
			super(ltv);
			type = EventType.DEVICE_REMOVED;
			name = (String)ltv.getEventParameters().get(0);
		}
		
		public String toString() {
			return super.toString() + "\n\tname = " + name;
		}
	}
	
	public static class LinkCreated extends LogicalWorkspaceEvent {
		public String deviceName1;
		public String portName1;
		public String deviceName2;
		public String portName2;
		public ConnectType connectionType;
		
		public LinkCreated(IPCEventLTV ltv) {
			super(ltv);
			type = EventType.LINK_CREATED;
			// Parameters arrive in order: the first device and port, the second device and port,
			// then the connect type as an Integer at index 4.
			deviceName1 = (String)ltv.getEventParameters().get(0);
			portName1 = (String)ltv.getEventParameters().get(1);
			deviceName2 = (String)ltv.getEventParameters().get(2);
			portName2 = (String)ltv.getEventParameters().get(3);
			// A list with fewer than five entries throws IndexOutOfBoundsException before the
			// object is complete.
			connectionType = ConnectType.fromIntValue((Integer)ltv.getEventParameters().get(4));
		}
		
		public String toString() {
			return super.toString() + "\n\tdeviceName1 = " + deviceName1 + "\n\tportName1 = " + portName1 + "\n\tdeviceName2 = " + deviceName2 + "\n\tportName2 = " + portName2 + "\n\tconnectionType = " + connectionType;
		}
	}
}

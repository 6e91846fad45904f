/*
 * Holds the strings that dispatch compares against incoming messages: each class name selects a
 * registry in IPCEventManager, and the indented event names under it select an event subtype
 * within that registry. Comparisons use equalsIgnoreCase, so letter case in these values does not
 * affect matching. Event names only need to be unique within their own class.
 */
package bellador.ipc.events;

/**
 * A useful place to store constant identifiers for classes and events, so they can be used without magic strings
 */
public class IPCEventConstants {
	// Device
	public static final String DEVICE_CLASS_NAME = "Device";
		public static final String DEVICE_NAME_CHANGED= "nameChanged";
		/**
		 * Same value as PORT_POWER_CHANGED; the two never collide because the class name is
		 * matched before the event name.
		 */
		public static final String DEVICE_POWER_CHANGED= "powerChanged";
		public static final String DEVICE_PORT_ADDED = "portAdded";
		public static final String DEVICE_PORT_REMOVED = "portRemoved";
		
	// HostPort
	public static final String HOST_PORT_CLASS_NAME = "HostPort";
		public static final String HOST_PORT_IP_CHANGED = "ipChanged";
		public static final String HOST_PORT_IPV6_LINK_LOCAL_CHANGED = "ipv6LinkLocalChanged";
		public static final String HOST_PORT_IPV6_ADDRESS_ADDED = "ipv6AddressAdded";
		public static final String HOST_PORT_IPV6_ADDRESS_REMOVED = "ipv6AddressRemoved";
		
	// Port
	public static final String PORT_CLASS_NAME = "Port";
		public static final String PORT_MAC_CHANGED = "macChanged";
		public static final String PORT_POWER_CHANGED = "powerChanged";
		
	// LogicalWorkspace
	public static final String LOGICAL_WORKSPACE_CLASS_NAME = "LogicalWorkspace";
		public static final String LOGICAL_WORKSPACE_DEVICE_ADDED = "deviceAdded";
		public static final String LOGICAL_WORKSPACE_DEVICE_REMOVED = "deviceRemoved";
		public static final String LOGICAL_WORKSPACE_LINK_CREATED = "linkCreated";
		
	// MenuItem
	public static final String MENU_ITEM_CLASS_NAME = "MenuItem";
		public static final String MENU_ITEM_ON_CLICKED = "onClicked";
		
	// NetworkFile
	public static final String NETWORK_FILE_CLASS_NAME = "NetworkFile";
		public static final String NETWORK_FILE_FILE_NEWED = "fileNewed";
		public static final String NETWORK_FILE_FILE_OPENED = "fileOpened";
		public static final String NETWORK_FILE_FILE_SAVED = "fileSaved";
		
	// PLSwitch
	public static final String PLSWITCH_CLASS_NAME = "PLSwitch";
		/**
		 * Shares the value "modeSwitched" with RSSWITCH_MODE_SWITCHED; the PLSwitch and RSSwitch
		 * class names keep them apart.
		 */
		public static final String PLSWITCH_MODE_SWITCHED = "modeSwitched";
		
	// RSSwitch
	public static final String RSSWITCH_CLASS_NAME = "RSSwitch";
		public static final String RSSWITCH_MODE_SWITCHED = "modeSwitched";
}

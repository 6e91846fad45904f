/*
 * Routes each incoming IPCEventLTV to one of eight per-class registries, chosen by a
 * case-insensitive match on the message's class name. The chosen registry then decodes the event
 * name and notifies its listeners. All registries are created up front with the same session,
 * which they use to write subscription messages. The getters hand out those instances so callers
 * can add listeners to them. Events whose class matches none of the constants are logged and
 * dropped.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.ptmp.EventManager;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;

/**
 * Manages incoming IPCEventLTVs (or dispatches them to the appropriate EventRegistry). Anything which sends events should register
 * a listener with this EventRegistry.
 */
public class IPCEventManager implements EventManager {
	
	/**
	 * The same session is passed to every registry below, and they write subscriptions through it.
	 */
	protected PacketTracerSession session;
	
	protected DeviceEventRegistry deviceEvents;
	protected HostPortEventRegistry hostPortEvents;
	protected LogicalWorkspaceEventRegistry logicalWorkspaceEvents;
	protected MenuItemEventRegistry menuItemEvents;
	protected NetworkFileEventRegistry networkFileEvents;
	protected PLSwitchEventRegistry plSwitchEvents;
	protected PortEventRegistry portEvents;
	protected RSSwitchEventRegistry rsSwitchEvents;

	public IPCEventManager(PacketTracerSession session) {
		this.session = session;
		
		this.deviceEvents = new DeviceEventRegistry(session);
		this.hostPortEvents = new HostPortEventRegistry(session);
		this.logicalWorkspaceEvents = new LogicalWorkspaceEventRegistry(session);
		this.menuItemEvents = new MenuItemEventRegistry(session);
		this.networkFileEvents = new NetworkFileEventRegistry(session);
		this.plSwitchEvents = new PLSwitchEventRegistry(session);
		this.portEvents = new PortEventRegistry(session);
		this.rsSwitchEvents = new RSSwitchEventRegistry(session);
	}
	
	@Override
	public void processEvent(IPCEventLTV ltv) {
		// The match is case-insensitive, so "device" and "DEVICE" both reach deviceEvents; the
		// first matching branch wins.
		String className = ltv.getClassName();
		
		if(className.equalsIgnoreCase(IPCEventConstants.DEVICE_CLASS_NAME)) {
			deviceEvents.processEvent(ltv);
			
		} else if(className.equalsIgnoreCase(IPCEventConstants.HOST_PORT_CLASS_NAME)) {
			hostPortEvents.processEvent(ltv);
			
		} else if(className.equalsIgnoreCase(IPCEventConstants.LOGICAL_WORKSPACE_CLASS_NAME)) {
			logicalWorkspaceEvents.processEvent(ltv);
			
		} else if(className.equalsIgnoreCase(IPCEventConstants.MENU_ITEM_CLASS_NAME)) {
			menuItemEvents.processEvent(ltv);
			
		} else if(className.equalsIgnoreCase(IPCEventConstants.NETWORK_FILE_CLASS_NAME)) {
			networkFileEvents.processEvent(ltv);
			
		} else if(className.equalsIgnoreCase(IPCEventConstants.PLSWITCH_CLASS_NAME)) {
			plSwitchEvents.processEvent(ltv);
			
		} else if(className.equalsIgnoreCase(IPCEventConstants.PORT_CLASS_NAME)) {
			portEvents.processEvent(ltv);
			
		} else if(className.equalsIgnoreCase(IPCEventConstants.RSSWITCH_CLASS_NAME)) {
			rsSwitchEvents.processEvent(ltv);
			
		} else {
			// Unknown classes are only logged, and no exception reaches the caller.
			Logger.info("IPCEventManager received event with unrecognized className: " + className);
		}
	}

	/**
	 * @return the deviceEvents
	 */
	public DeviceEventRegistry getDeviceEvents() {
		// Returns the same instance on every call, so listeners added through it receive the
		// events that processEvent routes there.
		return deviceEvents;
	}

	/**
	 * @return the hostPortEvents
	 */
	public HostPortEventRegistry getHostPortEvents() {
		return hostPortEvents;
	}

	/**
	 * @return the logicalWorkspaceEvents
	 */
	public LogicalWorkspaceEventRegistry getLogicalWorkspaceEvents() {
		return logicalWorkspaceEvents;
	}

	/**
	 * @return the menuItemEvents
	 */
	public MenuItemEventRegistry getMenuItemEvents() {
		return menuItemEvents;
	}

	/**
	 * @return the networkFileEvents
	 */
	public NetworkFileEventRegistry getNetworkFileEvents() {
		return networkFileEvents;
	}

	/**
	 * @return the plSwitchEvents
	 */
	public PLSwitchEventRegistry getPLSwitchEvents() {
		return plSwitchEvents;
	}

	/**
	 * @return the portEvents
	 */
	public PortEventRegistry getPortEvents() {
		return portEvents;
	}

	/**
	 * @return the rsSwitchEvents
	 */
	public RSSwitchEventRegistry getRSSwitchEvents() {
		return rsSwitchEvents;
	}
}

/*
 * Turns MenuItem messages into OnClicked events and delivers them to global listeners and to
 * listeners attached to a particular PopupMenuItem. Subscriptions track the listener sets. The
 * single onClicked event is subscribed with the wildcard UUID when the first global listener is
 * added and withdrawn after the last is removed. The same rule applies to each menu item's UUID.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;

import bellador.generated.ui.PopupMenuItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MenuItemEventRegistry extends IPCEventRegistry {
	
	protected Set<MenuItemEventListener> globalListeners;
	protected Map<String, Set<MenuItemEventListener>> specificObjectListeners;
	
	public MenuItemEventRegistry(PacketTracerSession session) {
		super(session);
		
		globalListeners = new HashSet<MenuItemEventListener>();
		specificObjectListeners = new HashMap<String, Set<MenuItemEventListener>>();
	}
	
	@Override
	public String getClassName() {
		return IPCEventConstants.MENU_ITEM_CLASS_NAME;
	}
	
	@Override
	public void processEvent(IPCEventLTV ltv) {
		String eventName = ltv.getEventName();
		MenuItemEvent event = null;
		
		// Only onClicked is decoded; any other event name is logged and not delivered.
		if(eventName.equalsIgnoreCase(IPCEventConstants.MENU_ITEM_ON_CLICKED)) {
			event = new MenuItemEvent.OnClicked(ltv);
			
		} else {
			Logger.info("Unrecognized eventName for " + getClassName() + ": " + eventName);
			return;
		}
		
		for(MenuItemEventListener listener : globalListeners) {
			listener.handleEvent(event);
		}
		
		// Per-item listeners are found by the event's UUID string, the same key addListener built
		// from the PopupMenuItem.
		Set<MenuItemEventListener> localListenerSet = specificObjectListeners.get(event.objectUUID.toString());
		if(localListenerSet != null) {
			for(MenuItemEventListener listener : localListenerSet) {
				listener.handleEvent(event);
			}
		}
	}
	
	public void addListener(MenuItemEventListener listener) throws IOException {
		// The subscription goes out only when the set changes from empty to non-empty, and later
		// listeners share it.
		if(globalListeners.size() == 0) {
			register(IPCEventConstants.MENU_ITEM_ON_CLICKED);
		}
		globalListeners.add(listener);
	}
	
	public void addListener(MenuItemEventListener listener, PopupMenuItem popupMenuItem) throws IOException {
		UUID objectUUID = popupMenuItem.getObjectUUID();
		String uuidString = objectUUID.toString();
		Set<MenuItemEventListener> localListenerSet = specificObjectListeners.get(uuidString);
		// A missing set marks the first listener for this item, the only time a per-object
		// subscription is written.
		if(localListenerSet == null) {
			localListenerSet = new HashSet<MenuItemEventListener>();
			
			register(objectUUID, IPCEventConstants.MENU_ITEM_ON_CLICKED);
			specificObjectListeners.put(uuidString, localListenerSet);
		}
		localListenerSet.add(listener);
	}
	
	public void removeListener(MenuItemEventListener listener) throws IOException {
		if(globalListeners.remove(listener)) {
			if(globalListeners.size() == 0) {
				deregister(IPCEventConstants.MENU_ITEM_ON_CLICKED);
			}
		}
	}
	
	public void removeListener(MenuItemEventListener listener, PopupMenuItem popupMenuItem) throws IOException {
		UUID objectUUID = popupMenuItem.getObjectUUID();
		String uuidString = objectUUID.toString();
		Set<MenuItemEventListener> localListenerSet = specificObjectListeners.get(uuidString);
		
		// A listener never added for this item, or an item with no set, leaves subscriptions
		// untouched.
		if(localListenerSet != null && localListenerSet.remove(listener)) {
			if(localListenerSet.isEmpty()) {
				// Drop the empty set so a later addListener registers again
				specificObjectListeners.remove(uuidString);
				deregister(objectUUID, IPCEventConstants.MENU_ITEM_ON_CLICKED);
			}
		}
	}
}

/*
 * Decodes LogicalWorkspace messages into typed events and fans each one out to listeners, keeping
 * server-side subscriptions in step with the listener sets. Global listeners share one wildcard
 * subscription per event name. It is sent when the first global listener arrives and withdrawn
 * when the last one leaves. Per-object listeners are grouped by the object's UUID string, and the
 * same first-in, last-out rule applies to each object. All three event names are subscribed or
 * withdrawn together.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;

import bellador.generated.ui.LogicalWorkspace;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LogicalWorkspaceEventRegistry extends IPCEventRegistry {
	
	protected Set<LogicalWorkspaceEventListener> globalListeners;
	/**
	 * Keyed by UUID toString so keys built from workspace objects match lookups from incoming
	 * events; a key exists only while its set is non-empty.
	 */
	protected Map<String, Set<LogicalWorkspaceEventListener>> specificObjectListeners;
	
	public LogicalWorkspaceEventRegistry(PacketTracerSession session) {
		super(session);
		
		globalListeners = new HashSet<LogicalWorkspaceEventListener>();
		specificObjectListeners = new HashMap<String, Set<LogicalWorkspaceEventListener>>();
	}
	
	@Override
	public String getClassName() {
		return IPCEventConstants.LOGICAL_WORKSPACE_CLASS_NAME;
	}
	
	@Override
	public void processEvent(IPCEventLTV ltv) {
		String eventName = ltv.getEventName();
		LogicalWorkspaceEvent event = null;
		
		if(eventName.equalsIgnoreCase(IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_ADDED)) {
			event = new LogicalWorkspaceEvent.DeviceAdded(ltv);
			
		} else if(eventName.equalsIgnoreCase(IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_REMOVED)) {
			event = new LogicalWorkspaceEvent.DeviceRemoved(ltv);
			
		} else if(eventName.equalsIgnoreCase(IPCEventConstants.LOGICAL_WORKSPACE_LINK_CREATED)) {
			event = new LogicalWorkspaceEvent.LinkCreated(ltv);

		} else {
			Logger.info("Unrecognized eventName for " + getClassName() + ": " + eventName);
			return;
		}
		
		// Global listeners run first, then listeners for the event's object, so a listener in both
		// receives the event twice.
		for(LogicalWorkspaceEventListener listener : globalListeners) {
			listener.handleEvent(event);
		}
		
		// A null result means nobody registered for this object, and only the global listeners
		// have been told.
		Set<LogicalWorkspaceEventListener> localListenerSet = specificObjectListeners.get(event.objectUUID.toString());
		if(localListenerSet != null) {
			for(LogicalWorkspaceEventListener listener : localListenerSet) {
				listener.handleEvent(event);
			}
		}
	}
	
	public void addListener(LogicalWorkspaceEventListener listener) throws IOException {
		// Subscribing before the add means a failing write leaves the set empty, so the next call
		// tries the subscription again.
		if(globalListeners.size() == 0) {
			register(IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_ADDED);
			register(IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_REMOVED);
			register(IPCEventConstants.LOGICAL_WORKSPACE_LINK_CREATED);
		}
		// HashSet ignores a listener already present, and no extra subscription is sent because
		// the set was already non-empty.
		globalListeners.add(listener);
	}
	
	public void addListener(LogicalWorkspaceEventListener listener, LogicalWorkspace logicalWorkspace) throws IOException {
		UUID objectUUID = logicalWorkspace.getObjectUUID();
		String uuidString = objectUUID.toString();
		Set<LogicalWorkspaceEventListener> localListenerSet = specificObjectListeners.get(uuidString);
		// This is the first listener for the object: subscribe with its UUID, then store the set.
		// If a write throws, nothing is stored and the next call starts over.
		if(localListenerSet == null) {
			localListenerSet = new HashSet<LogicalWorkspaceEventListener>();
			
			register(objectUUID, IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_ADDED);
			register(objectUUID, IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_REMOVED);
			register(objectUUID, IPCEventConstants.LOGICAL_WORKSPACE_LINK_CREATED);
			specificObjectListeners.put(uuidString, localListenerSet);
		}
		localListenerSet.add(listener);
	}
	
	public void removeListener(LogicalWorkspaceEventListener listener) throws IOException {
		// Only an actual removal can trigger withdrawal, so removing an unknown listener sends
		// nothing.
		if(globalListeners.remove(listener)) {
			if(globalListeners.size() == 0) {
				deregister(IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_ADDED);
				deregister(IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_REMOVED);
				deregister(IPCEventConstants.LOGICAL_WORKSPACE_LINK_CREATED);
			}
		}
	}
	
	public void removeListener(LogicalWorkspaceEventListener listener, LogicalWorkspace logicalWorkspace) throws IOException {
		UUID objectUUID = logicalWorkspace.getObjectUUID();
		String uuidString = objectUUID.toString();
		Set<LogicalWorkspaceEventListener> localListenerSet = specificObjectListeners.get(uuidString);
		
		if(localListenerSet != null && localListenerSet.remove(listener)) {
			if(localListenerSet.isEmpty()) {
				// Drop the empty set so a later addListener registers again
				specificObjectListeners.remove(uuidString);
				deregister(objectUUID, IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_ADDED);
				deregister(objectUUID, IPCEventConstants.LOGICAL_WORKSPACE_DEVICE_REMOVED);
				deregister(objectUUID, IPCEventConstants.LOGICAL_WORKSPACE_LINK_CREATED);
			}
		}
	}
}

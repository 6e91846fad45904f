/*
 * Decodes NetworkFile messages into FileNewed, FileOpened or FileSaved events and delivers each
 * one to global listeners, then to listeners tied to the event's NetworkFile. The three event
 * names are subscribed as a group. That happens with the wildcard UUID when the first global
 * listener is added, or with a file's UUID when the first listener for that file is added. They
 * are withdrawn as a group when the matching set becomes empty.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;

import bellador.generated.system.NetworkFile;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NetworkFileEventRegistry extends IPCEventRegistry {
	
	protected Set<NetworkFileEventListener> globalListeners;
	protected Map<String, Set<NetworkFileEventListener>> specificObjectListeners;
	
	public NetworkFileEventRegistry(PacketTracerSession session) {
		super(session);
		
		globalListeners = new HashSet<NetworkFileEventListener>();
		specificObjectListeners = new HashMap<String, Set<NetworkFileEventListener>>();
	}
	
	@Override
	public String getClassName() {
		return IPCEventConstants.NETWORK_FILE_CLASS_NAME;
	}
	
	@Override
	public void processEvent(IPCEventLTV ltv) {
		String eventName = ltv.getEventName();
		NetworkFileEvent event = null;
		
		// Names match case-insensitively; an unrecognised name is logged and returns before any
		// listener runs.
		if(eventName.equalsIgnoreCase(IPCEventConstants.NETWORK_FILE_FILE_NEWED)) {
			event = new NetworkFileEvent.FileNewed(ltv);
			
		} else if(eventName.equalsIgnoreCase(IPCEventConstants.NETWORK_FILE_FILE_OPENED)) {
			event = new NetworkFileEvent.FileOpened(ltv);
			
		} else if(eventName.equalsIgnoreCase(IPCEventConstants.NETWORK_FILE_FILE_SAVED)) {
			event = new NetworkFileEvent.FileSaved(ltv);

		} else {
			Logger.info("Unrecognized eventName for " + getClassName() + ": " + eventName);
			return;
		}
		
		// Listeners are called on the caller's thread in HashSet order, which is unspecified; an
		// exception from one stops the rest.
		for(NetworkFileEventListener listener : globalListeners) {
			listener.handleEvent(event);
		}
		
		// event.objectUUID comes from the message, so only files whose UUID string matches a key
		// get per-object delivery.
		Set<NetworkFileEventListener> localListenerSet = specificObjectListeners.get(event.objectUUID.toString());
		if(localListenerSet != null) {
			for(NetworkFileEventListener listener : localListenerSet) {
				listener.handleEvent(event);
			}
		}
	}
	
	public void addListener(NetworkFileEventListener listener) throws IOException {
		// Example: adding A then B sends three subscriptions, for A only; removing B then A sends
		// the three withdrawals only after A is removed.
		if(globalListeners.size() == 0) {
			register(IPCEventConstants.NETWORK_FILE_FILE_NEWED);
			register(IPCEventConstants.NETWORK_FILE_FILE_OPENED);
			register(IPCEventConstants.NETWORK_FILE_FILE_SAVED);
		}
		globalListeners.add(listener);
	}
	
	public void addListener(NetworkFileEventListener listener, NetworkFile networkFile) throws IOException {
		UUID objectUUID = networkFile.getObjectUUID();
		String uuidString = objectUUID.toString();
		Set<NetworkFileEventListener> localListenerSet = specificObjectListeners.get(uuidString);
		// The first listener for this file sends three subscriptions keyed by its UUID before the
		// set is stored.
		if(localListenerSet == null) {
			localListenerSet = new HashSet<NetworkFileEventListener>();
			
			register(objectUUID, IPCEventConstants.NETWORK_FILE_FILE_NEWED);
			register(objectUUID, IPCEventConstants.NETWORK_FILE_FILE_OPENED);
			register(objectUUID, IPCEventConstants.NETWORK_FILE_FILE_SAVED);
			specificObjectListeners.put(uuidString, localListenerSet);
		}
		localListenerSet.add(listener);
	}
	
	public void removeListener(NetworkFileEventListener listener) throws IOException {
		if(globalListeners.remove(listener)) {
			// Reached only when a listener was really removed, so the withdrawal is sent once each
			// time the set empties.
			if(globalListeners.size() == 0) {
				deregister(IPCEventConstants.NETWORK_FILE_FILE_NEWED);
				deregister(IPCEventConstants.NETWORK_FILE_FILE_OPENED);
				deregister(IPCEventConstants.NETWORK_FILE_FILE_SAVED);
			}
		}
	}
	
	public void removeListener(NetworkFileEventListener listener, NetworkFile networkFile) throws IOException {
		UUID objectUUID = networkFile.getObjectUUID();
		String uuidString = objectUUID.toString();
		Set<NetworkFileEventListener> localListenerSet = specificObjectListeners.get(uuidString);
		
		if(localListenerSet != null && localListenerSet.remove(listener)) {
			if(localListenerSet.isEmpty()) {
				// Drop the empty set so a later addListener registers again
				specificObjectListeners.remove(uuidString);
				deregister(objectUUID, IPCEventConstants.NETWORK_FILE_FILE_NEWED);
				deregister(objectUUID, IPCEventConstants.NETWORK_FILE_FILE_OPENED);
				deregister(objectUUID, IPCEventConstants.NETWORK_FILE_FILE_SAVED);
			}
		}
	}
}

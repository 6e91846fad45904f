package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.IPCEventSubscriptionLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;

import java.io.IOException;

/**
 * Base for the per-class registries. A subclass supplies the class name and decodes events, and
 * these helpers send subscription messages over the session.
 */
public abstract class IPCEventRegistry {
	
	protected PacketTracerSession session;
	
	public IPCEventRegistry(PacketTracerSession session) {
		this.session = session;
	}
	
	/**
	 * Returns the className of the events that this listener pays attention to.
	 * 
	 * @return The className of the events that this listener pays attention to.
	 */
	public abstract String getClassName();
	
	/**
	 * Process an event which wants to be handled by this listener.
	 * @param ltv The IPCEventLTV that represents the event.
	 */
	public abstract void processEvent(IPCEventLTV ltv);
	
	/**
	 * Registers a global listener for the given eventName (ie. an event which notifies for any change for any object within the class
	 * associated with this listener).
	 * 
	 * @param eventName
	 * @throws IOException
	 */
	protected void register(String eventName) throws IOException {
		// The final flag is true to subscribe and false to unsubscribe. WILDCARD_UUID in place of
		// an object id makes the subscription cover every object of the class.
		IPCEventSubscriptionLTV ltv = new IPCEventSubscriptionLTV(getClassName(), WILDCARD_UUID, eventName, true);
		// An IOException from the write reaches the caller. The registries call this before
		// updating their listener sets.
		session.write(ltv);
	}
	
	/**
	 * De-registers a global listener for the given eventName (ie. an event which notifies for any change for any object within the class
	 * associated with this listener).
	 * 
	 * @param eventName
	 * @throws IOException
	 */
	protected void deregister(String eventName) throws IOException {
		IPCEventSubscriptionLTV ltv = new IPCEventSubscriptionLTV(getClassName(), WILDCARD_UUID, eventName, false);
		session.write(ltv);
	}
	
	/**
	 * Registers a local listener for the given eventName (ie. an event which notifies for any change for a particular object within
	 * the class associated with this listener).
	 * 
	 * @param uuid
	 * @param eventName
	 * @throws IOException
	 */
	protected void register(UUID uuid, String eventName) throws IOException {
		IPCEventSubscriptionLTV ltv = new IPCEventSubscriptionLTV(getClassName(), uuid, eventName, true);
		session.write(ltv);
	}
	
	/**
	 * De-registers a local listener for the given eventName (ie. an event which notifies for any change for a particular object within
	 * the class associated with this listener).
	 * 
	 * @param uuid
	 * @param eventName
	 * @throws IOException
	 */
	protected void deregister(UUID uuid, String eventName) throws IOException {
		IPCEventSubscriptionLTV ltv = new IPCEventSubscriptionLTV(getClassName(), uuid, eventName, false);
		session.write(ltv);
	}
	
	/**
	 * One shared instance built from a null string. Here it is passed only as the object id of
	 * class-wide subscriptions.
	 */
	public static final UUID WILDCARD_UUID = new UUID((String)null);
}

package bellador.ipc.events;

/**
 * Used by any classes wanting to listen for NetworkFile events
 */
public interface NetworkFileEventListener {
	/**
	 * Called directly from NetworkFileEventRegistry.processEvent and must not add or remove
	 * listeners during the call.
	 */
	public void handleEvent(NetworkFileEvent event);
}

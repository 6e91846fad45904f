package bellador.ipc.events;

/**
 * Used by any classes wanting to listen for MenuItem events
 */
public interface MenuItemEventListener {
	/**
	 * Called directly from MenuItemEventRegistry.processEvent and must not add or remove listeners
	 * during the call.
	 */
	public void handleEvent(MenuItemEvent event);
}

package bellador.ipc.events;

/**
 * Used by any classes wanting to listen for PLSwitch events
 */
public interface PLSwitchEventListener {
	/**
	 * Receives the event directly on the thread that processes it, with isLogical already decoded.
	 */
	public void handleEvent(PLSwitchEvent event);
}

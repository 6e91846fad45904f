package bellador.ipc.events;

/**
 * Used by any classes wanting to listen for LogicalWorkspace events
 */
public interface LogicalWorkspaceEventListener {
	/**
	 * Called directly from the registry's processEvent, once for a global registration and once
	 * more for a per-object one.
	 */
	public void handleEvent(LogicalWorkspaceEvent event);
}

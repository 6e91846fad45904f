/*
 * Callback that receives each HostPort event a registry dispatches to it.
 */
package bellador.ipc.events;

public interface HostPortEventListener {
    public void handleEvent( final HostPortEvent event );
}

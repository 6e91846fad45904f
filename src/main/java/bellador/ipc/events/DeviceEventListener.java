/*
 * Callback that receives each Device event a registry dispatches to it.
 */
package bellador.ipc.events;

public interface DeviceEventListener {
    public void handleEvent( final DeviceEvent event );
}

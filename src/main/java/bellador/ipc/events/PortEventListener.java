/*
 * Callback through which a registry hands over each decoded port event.
 */
package bellador.ipc.events;

public interface PortEventListener
{
    void handleEvent(PortEvent event);
}

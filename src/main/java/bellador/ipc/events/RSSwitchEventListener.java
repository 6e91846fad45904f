/*
 * Callback through which RSSwitchEventRegistry hands over each decoded mode-switch event.
 */
package bellador.ipc.events;

public interface RSSwitchEventListener
{
    void handleEvent(RSSwitchEvent event);
}

package apicore.ptmp;

import apicore.message.IPCEventLTV;

/**
 * A generic PTMP event listener interface to be implemented
 * by custom listeners in API programs.
 */
public interface EventListener {
    /**
     * A PTMP event.
     *
     * @param   event the event to be handled.
     */
    public void handleEvent(IPCEventLTV event);
}

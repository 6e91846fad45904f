package apicore.ptmp;

import apicore.message.IPCEventLTV;

/**
 * An interface for handling incoming PTMP events.
 */
public interface EventManager {
    /**
     * Process an incoming PTMP event.
     */
    public void processEvent(IPCEventLTV event);
}

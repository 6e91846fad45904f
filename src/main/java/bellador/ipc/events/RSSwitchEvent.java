/*
 * Typed event for a mode switch on the RSSwitch class, which decodes its single flag from the
 * event parameters.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;

public abstract class RSSwitchEvent extends IPCEvent
{
    public enum EventType { MODE_SWITCHED }

    // ==============================================================================

    public EventType type;

    public RSSwitchEvent(IPCEventLTV ltv)
    {
        super(ltv);
    }

    // ==============================================================================

    public static class ModeSwitched extends RSSwitchEvent
    {
        public boolean isRealTime;

        public ModeSwitched(IPCEventLTV ltv)
        {
            super(ltv);
            // The base constructor leaves type unset, so the subclass assigns it here.
            this.type = EventType.MODE_SWITCHED;
            // Parameter 0 must be a Boolean; a null value fails on unboxing with
            // NullPointerException.
            this.isRealTime = (Boolean) ltv.getEventParameters().get(0);
        }

        @Override
        public String toString()
        {
            return super.toString()
                    + "\n\tisRealTime = " + this.isRealTime;
        }
    }
}

/*
 * Typed wrappers for the two port event kinds. Each constructor decodes its positional event
 * parameters and tags the event with an EventType, so listeners can switch on the type instead of
 * testing the class.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.MACAddress;

public abstract class PortEvent extends IPCEvent
{
    public enum EventType { MAC_CHANGED, POWER_CHANGED }

    // ==============================================================================

    public EventType type;

    public PortEvent(IPCEventLTV ltv)
    {
        super(ltv);
    }

    // ==============================================================================

    public static class MacChanged extends PortEvent
    {
        public MACAddress newMac;
        public MACAddress oldMac;

        public MacChanged(IPCEventLTV ltv)
        {
            super(ltv);
            // The base constructor leaves type unset, so each subclass assigns its own value.
            this.type = EventType.MAC_CHANGED;
            // Parameter 0 is the new address and parameter 1 the old one; a parameter of another
            // type fails the cast with ClassCastException.
            this.newMac = (MACAddress) ltv.getEventParameters().get(0);
            this.oldMac = (MACAddress) ltv.getEventParameters().get(1);
        }

        @Override
        public String toString()
        {
            return super.toString()
                + "\n\tnewMac = " + this.newMac
                + "\n\toldMac = " + this.oldMac;
        }
    }

    public static class PowerChanged extends PortEvent
    {
        public boolean on;

        public PowerChanged(IPCEventLTV ltv)
        {
            super(ltv);
            this.type = EventType.POWER_CHANGED;
            // Read from parameter 0, which must be a Boolean to pass the cast and unboxing.
            this.on = (Boolean) ltv.getEventParameters().get(0);
        }

        @Override
        public String toString()
        {
            return super.toString()
                    + "\n\ton = " + this.on;
        }
    }
}

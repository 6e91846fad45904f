/*
 * Typed events for a host port's IPv4 and IPv6 addressing, decoded from an IPCEventLTV. Each
 * nested subclass sets the shared type tag and reads its fields by position from the event
 * parameters, casting them to the address classes or to Integer.
 */
package bellador.ipc.events;

import apicore.message.IPAddress;
import apicore.message.IPCEventLTV;
import apicore.message.IPV6Address;

import bellador.generated.enums.IPV6AddressType;

public abstract class HostPortEvent extends IPCEvent {
    public enum EventType { IP_CHANGED, IPV6_LINK_LOCAL_CHANGED, IPV6_ADDRESS_ADDED, IPV6_ADDRESS_REMOVED };
    /**
     * Each subclass constructor sets this after super returns; the base leaves it unset.
     */
    public EventType type;
    
    public HostPortEvent( IPCEventLTV ltv ){
        super( ltv );
    }

    public static class IPChanged extends HostPortEvent {
        /**
         * Parameters 0 and 1 carry the new address and mask, and 2 and 3 the old ones; both masks
         * are held as IPAddress values.
         */
        public IPAddress newIp, newMask;
        public IPAddress oldIp, oldMask;
        
        public IPChanged( IPCEventLTV ltv ){
            super( ltv );
            type = EventType.IP_CHANGED;
            newIp = (IPAddress)ltv.getEventParameters().get( 0 );
            newMask = (IPAddress)ltv.getEventParameters().get( 1 );
            oldIp = (IPAddress)ltv.getEventParameters().get( 2 );
            oldMask = (IPAddress)ltv.getEventParameters().get( 3 );
        }

        public String toString(){
            return super.toString() + "\n\tnewIp = " + newIp + "\n\tnewMask = " + newMask
                                    + "\n\toldIp = " + oldIp + "\n\toldMask = " + oldMask;
        }
    }
    
    public static class IPV6LinkLocalChanged extends HostPortEvent {
        public IPV6Address newIp;
        public IPV6Address oldIp;
        
        public IPV6LinkLocalChanged( IPCEventLTV ltv ){
            super( ltv );
            type = EventType.IPV6_LINK_LOCAL_CHANGED;
            // Parameter 0 is the new link-local address and parameter 1 the old one.
            newIp = (IPV6Address)ltv.getEventParameters().get( 0 );
            oldIp = (IPV6Address)ltv.getEventParameters().get( 1 );
        }

        public String toString(){
            return super.toString() + "\n\tnewIp = " + newIp + "\n\toldIp = " + oldIp;
        }
    }

    public static class IPV6AddressAdded extends HostPortEvent {
        public IPV6Address ipAddress;
        public int prefix;
        public IPV6AddressType addressType;
        
        public IPV6AddressAdded( IPCEventLTV ltv ){
            super( ltv );
            type = EventType.IPV6_ADDRESS_ADDED;
            ipAddress = (IPV6Address)ltv.getEventParameters().get( 0 );
            // Parameter 1 is the prefix length as an Integer, unboxed into int. Parameter 2 is an
            // integer code that fromIntValue turns into an IPV6AddressType.
            prefix = (Integer)ltv.getEventParameters().get( 1 );
            addressType = IPV6AddressType.fromIntValue( (Integer)ltv.getEventParameters().get( 2 ) );
        }

        public String toString(){
            return super.toString() + "\n\tipAddress = " + ipAddress + "\n\tprefix = " + prefix + "\n\taddressType = " + addressType;
        }
    }
    
    public static class IPV6AddressRemoved extends HostPortEvent {
        public IPV6Address ipAddress;
        public int prefix;
        public IPV6AddressType addressType;
        
        public IPV6AddressRemoved( IPCEventLTV ltv ){
            super( ltv );
            type = EventType.IPV6_ADDRESS_REMOVED;
            ipAddress = (IPV6Address)ltv.getEventParameters().get( 0 );
            // This uses the same parameter layout as IPV6AddressAdded: address, prefix length,
            // then address-type code.
            prefix = (Integer)ltv.getEventParameters().get( 1 );
            addressType = IPV6AddressType.fromIntValue( (Integer)ltv.getEventParameters().get( 2 ) );
        }

        public String toString(){
            return super.toString() + "\n\tipAddress = " + ipAddress + "\n\tprefix = " + prefix + "\n\taddressType = " + addressType;
        }
    }

}

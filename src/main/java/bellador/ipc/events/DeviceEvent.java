/*
 * Typed device events decoded from an IPCEventLTV. The abstract base passes the LTV on to IPCEvent
 * and holds a type tag. Each nested subclass sets that tag and pulls its fields by position from
 * the event's parameter list, so the order of the parameters sent with each event must match the
 * indexes used here.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;

public abstract class DeviceEvent extends IPCEvent {
    public enum EventType { NAME_CHANGED, POWER_CHANGED, PORT_ADDED, PORT_REMOVED };
    /**
     * The base constructor leaves this unset; each subclass assigns it after super returns.
     */
    public EventType type;
    
    public DeviceEvent( IPCEventLTV ltv ){
        super( ltv );
    }
    
    public static class NameChanged extends DeviceEvent {
        public String newName;
        public String oldName;
        
        public NameChanged( IPCEventLTV ltv ){
            super( ltv );
            type = EventType.NAME_CHANGED;
            // Parameter 0 is the new name and parameter 1 the old one; a parameter of any other
            // type makes the cast throw ClassCastException.
            newName = (String)ltv.getEventParameters().get( 0 );
            oldName = (String)ltv.getEventParameters().get( 1 );
        }
        
        public String toString(){
            return super.toString() + "\n\tnewName = " + newName + "\n\toldName = " + oldName;
        }
    }
    
    public static class PowerChanged extends DeviceEvent {
        public boolean on;
        
        public PowerChanged( IPCEventLTV ltv ){
            super( ltv );
            type = EventType.POWER_CHANGED;
            // The Boolean is unboxed into the primitive, so a null parameter here would throw
            // NullPointerException.
            on = (Boolean)ltv.getEventParameters().get( 0 );
        }
        
        public String toString(){
            return super.toString() + "\n\ton = " + on;
        }
    }
    
    public static class PortAdded extends DeviceEvent {
        public String portName;
        
        public PortAdded( IPCEventLTV ltv ){
            super( ltv );
            type = EventType.PORT_ADDED;
            portName = (String)ltv.getEventParameters().get( 0 );
        }
        
        public String toString(){
            return super.toString() + "\n\tportName = " + portName;
        }
    }
    
    public static class PortRemoved extends DeviceEvent {
        public String portName;
        
        public PortRemoved( IPCEventLTV ltv ){
            super( ltv );
            type = EventType.PORT_REMOVED;
            portName = (String)ltv.getEventParameters().get( 0 );
        }
        
        public String toString(){
            return super.toString() + "\n\tportName = " + portName;
        }
    }
}

/*
 * Dispatches HostPort address events from a Packet Tracer session to global listeners and to
 * listeners tied to one port by its UUID string. The four event names are registered with the
 * session when a listener set goes from empty to non-empty and deregistered when it empties again,
 * so the session is subscribed only while some listener is waiting. processEvent turns each LTV
 * into the matching HostPortEvent subclass and calls the global listeners before the port's own
 * listeners.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;

import bellador.generated.sim.HostPort;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HostPortEventRegistry extends IPCEventRegistry {
    protected Set<HostPortEventListener> globalListeners = new HashSet<>();  // Listeners registered for events from any source object.
    protected Map<String,Set<HostPortEventListener>> specificObjectListeners = new HashMap<>();  // Keep track of all listeners registered for events with a specific source object.  Keys are the Canonical UUID string
    
    public HostPortEventRegistry( final PacketTracerSession session ) {
        super( session );
    }
    
    @Override
    public String getClassName(){
        // This name also appears in the log line for unrecognised events.
        return "HostPort";
    }
    
    @Override
    public void processEvent( final IPCEventLTV ltv ){
        // Generate an event object
        HostPortEvent event = null;
        String eventName = ltv.getEventName();
        // The event name is matched ignoring case; any other name is logged at info level and no
        // listener is called.
        if( eventName.equalsIgnoreCase( "ipChanged" ) ){
            event = new HostPortEvent.IPChanged( ltv );
        } else if( eventName.equalsIgnoreCase( "ipv6LinkLocalChanged" ) ){
            event = new HostPortEvent.IPV6LinkLocalChanged( ltv );
        } else if( eventName.equalsIgnoreCase( "ipv6AddressAdded" ) ){
            event = new HostPortEvent.IPV6AddressAdded( ltv );
        } else if( eventName.equalsIgnoreCase( "ipv6AddressRemoved" ) ){
            event = new HostPortEvent.IPV6AddressRemoved( ltv );
        } else {
            Logger.info( "Unrecognized eventName for " + getClassName() + ": " + eventName );
            return;
        }
        
        // Distribute to the general listeners
        Iterator<HostPortEventListener> globalIter = globalListeners.iterator();
        while( globalIter.hasNext() ){
            // Listeners run on the caller's thread in HashSet order, which is unspecified. A
            // listener that throws stops delivery to the rest, including the port's specific
            // listeners.
            globalIter.next().handleEvent( event );
        }
        
        // Distribute to the specific listeners
        Set<HostPortEventListener> specificListeners = specificObjectListeners.get( event.objectUUID.toString() );
        if( specificListeners != null ){
            Iterator<HostPortEventListener> specIter = specificListeners.iterator();
            while( specIter.hasNext() ){
                specIter.next().handleEvent( event );
            }
        }
    }
    
    public void addListener( final HostPortEventListener listener ) throws IOException {
        // Registration happens only on the empty-to-non-empty step. If register throws, the
        // listener is not added and the next call retries.
        if( globalListeners.size() == 0 ){
            register( "ipChanged" );
            register( "ipv6LinkLocalChanged" );
            register( "ipv6AddressAdded" );
            register( "ipv6AddressRemoved" );
        }
        globalListeners.add( listener );
    }
    
    public void addListener( final HostPortEventListener listener, final HostPort port ) throws IOException {
        UUID uuid = port.getObjectUUID();
        String uuidStr = uuid.toString();
        Set<HostPortEventListener> specificListeners = specificObjectListeners.get( uuidStr );
        // The set is stored only after all four registrations succeed, so a failing register
        // leaves no map entry behind.
        if( specificListeners == null ){
            specificListeners = new HashSet<>();
            register( uuid, "ipChanged" );
            register( uuid, "ipv6LinkLocalChanged" );
            register( uuid, "ipv6AddressAdded" );
            register( uuid, "ipv6AddressRemoved" );
            specificObjectListeners.put( uuidStr, specificListeners );
        }
        specificListeners.add( listener );
    }
    
    public void removeListener( final HostPortEventListener listener ) throws IOException {
        boolean isRegistered = globalListeners.remove( listener );
        // Deregistration happens only when this call actually removed the last global listener;
        // removing an unknown listener changes nothing.
        if( isRegistered && (globalListeners.size() == 0) ){
            deregister( "ipChanged" );
            deregister( "ipv6LinkLocalChanged" );
            deregister( "ipv6AddressAdded" );
            deregister( "ipv6AddressRemoved" );
        }
    }
    
    public void removeListener( final HostPortEventListener listener, final HostPort port ) throws IOException {
        UUID uuid = port.getObjectUUID();
        String uuidStr = uuid.toString();
        Set<HostPortEventListener> specificListeners = specificObjectListeners.get( uuidStr );
        if( specificListeners != null ){
            boolean isRegistered = specificListeners.remove( listener );
            // While other listeners remain on this port, the per-port registrations stay in place.
            if( isRegistered && (specificListeners.isEmpty()) ){
                // Drop the empty set so a later addListener registers the events again
                specificObjectListeners.remove( uuidStr );
                deregister( uuid, "ipChanged" );
                deregister( uuid, "ipv6LinkLocalChanged" );
                deregister( uuid, "ipv6AddressAdded" );
                deregister( uuid, "ipv6AddressRemoved" );
            }
        }
    }

}

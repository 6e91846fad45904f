/*
 * Dispatches Device events from a Packet Tracer session to listeners and keeps the session's event
 * registrations in step with them. A listener lives either in a global set, which hears events
 * from every device, or in a per-device set keyed by that device's UUID string. The four event
 * names are registered with the session when the first listener of a set arrives and deregistered
 * when the last one leaves. processEvent builds a typed DeviceEvent from each incoming LTV and
 * hands it to the global listeners first, then to that device's listeners.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;
import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;
import apicore.util.Logger;

import bellador.generated.sim.Device;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DeviceEventRegistry extends IPCEventRegistry {
    protected Set<DeviceEventListener> globalListeners = new HashSet<>();  // Listeners registered for events from any source object.
    protected Map<String,Set<DeviceEventListener>> specificObjectListeners = new HashMap<>();  // Keep track of all listeners registered for events with a specific source object.  Keys are the Canonical UUID string
    
    public DeviceEventRegistry( final PacketTracerSession session ) {
        super( session );
    }
    
    @Override
    public String getClassName(){
        // This name also appears in the log line for unrecognised events.
        return "Device";
    }
    
    @Override
    public void processEvent( final IPCEventLTV ltv ){
        // Generate an event object
        DeviceEvent event = null;
        String eventName = ltv.getEventName();
        // Event names match regardless of case; an unknown name is logged and dropped before any
        // listener is called.
        if( eventName.equalsIgnoreCase( "nameChanged" ) ){
            event = new DeviceEvent.NameChanged( ltv );
        } else if( eventName.equalsIgnoreCase( "powerChanged" ) ){
            event = new DeviceEvent.PowerChanged( ltv );
        } else if( eventName.equalsIgnoreCase( "portAdded" ) ){
            event = new DeviceEvent.PortAdded( ltv );
        } else if( eventName.equalsIgnoreCase( "portRemoved" ) ){
            event = new DeviceEvent.PortRemoved( ltv );
        } else {
            Logger.info( "Unrecognized eventName for " + getClassName() + ": " + eventName );
            return;
        }
        
        // Distribute to the general listeners
        Iterator<DeviceEventListener> globalIter = globalListeners.iterator();
        // A listener registered both globally and for this device receives the same event object
        // twice, once from each loop.
        while( globalIter.hasNext() ){
            DeviceEventListener listener = globalIter.next();
            listener.handleEvent( event );
        }
        
        // Distribute to the specific listeners
        // The key is the UUID string, the same form that addListener stores.
        Set<DeviceEventListener> specificListeners = specificObjectListeners.get( event.objectUUID.toString() );
        // A missing set means no listener is tied to this source device, so only the global loop
        // has run.
        if( specificListeners != null ){
            Iterator<DeviceEventListener> specIter = specificListeners.iterator();
            while( specIter.hasNext() ){
                DeviceEventListener listener = specIter.next();
                listener.handleEvent( event );
            }
        }
    }
    
    public void addListener( final DeviceEventListener listener ) throws IOException {
        // Registration is tied to the set going from empty to non-empty. If register throws, the
        // listener is not added and the set stays empty, so the next call tries all four
        // registrations again.
        if( globalListeners.size() == 0 ){
            register( "nameChanged" );
            register( "powerChanged" );
            register( "portAdded" );
            register( "portRemoved" );
        }
        globalListeners.add( listener );
    }
    
    public void addListener( final DeviceEventListener listener, final Device device ) throws IOException {
        UUID uuid = device.getObjectUUID();
        String uuidStr = uuid.toString();
        Set<DeviceEventListener> specificListeners = specificObjectListeners.get( uuidStr );
        // For the first listener on this device, the four per-UUID registrations happen before the
        // set is stored, so an IOException leaves no map entry and a later call starts over.
        if( specificListeners == null ){
            specificListeners = new HashSet<>();
            register( uuid, "nameChanged" );
            register( uuid, "powerChanged" );
            register( uuid, "portAdded" );
            register( uuid, "portRemoved" );
            specificObjectListeners.put( uuidStr, specificListeners );
        }
        specificListeners.add( listener );
    }
    
    public void removeListener( final DeviceEventListener listener ) throws IOException {
        boolean isRegistered = globalListeners.remove( listener );
        // isRegistered prevents deregistering when the listener was never in the set; for example,
        // removing from an already empty set does nothing.
        if( isRegistered && (globalListeners.size() == 0) ){
            deregister( "nameChanged" );
            deregister( "powerChanged" );
            deregister( "portAdded" );
            deregister( "portRemoved" );
        }
    }
    
    public void removeListener( final DeviceEventListener listener, final Device device ) throws IOException {
        UUID uuid = device.getObjectUUID();
        String uuidStr = uuid.toString();
        Set<DeviceEventListener> specificListeners = specificObjectListeners.get( uuidStr );
        if( specificListeners != null ){
            boolean isRegistered = specificListeners.remove( listener );
            // Deregistration happens only when this removal empties the set; while other listeners
            // remain on the same device, the registrations stay in place.
            if( isRegistered && (specificListeners.isEmpty()) ){
                // Drop the empty set so a later addListener registers the events again
                specificObjectListeners.remove( uuidStr );
                deregister( uuid, "nameChanged" );
                deregister( uuid, "powerChanged" );
                deregister( uuid, "portAdded" );
                deregister( uuid, "portRemoved" );
            }
        }
    }

}
